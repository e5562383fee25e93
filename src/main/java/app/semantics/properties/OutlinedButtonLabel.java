/*
 * Renders the error_button_label string resource as text in a RowScope. The text style is made by
 * h0_2.c from e0Var.c(...).getBodySmall(), e0Var.a(...).p() and a PlatformTextStyle(false).
 * ErrorComponentsSingletons wraps the single instance under key -1227426016.
 */
package app.semantics.properties;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.material3.b1_2;
import androidx.compose.material3.e0_2;

import com.rensavel.WeatherEyeAndroid.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import y1.h0_2;

import kotlin.Unit;

final class OutlinedButtonLabel extends Lambda implements kotlin.jvm.functions.Function3 {

    public static final OutlinedButtonLabel instance = new OutlinedButtonLabel();

    OutlinedButtonLabel() {
        super(3);
    }

    /**
     * The receiver is only null-checked; nothing in the body reads it.
     */
    public final void renderLabel(RowScope OutlinedButton, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");

        // 81 selects bit 0 plus bits 16 and 64. The body is skipped only when the result is
        // exactly 16 and composer.getSkipping() is true. Slot 0, the receiver's bits, is outside the mask
        // and never forces a run.
        if (($changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();

        } else {
            if (m0.n_2.O()) {
                m0.n_2.Z(-1227426016, $changed, -1, "com.rensavel.android.common.compose.ComposableSingletons$ErrorComponentsKt.lambda-1.<anonymous> (ErrorComponents.kt:120)");
            }

            // The label is fetched through v1.h_2.b with the composer on each pass that does not
            // skip.
            String str = v1.h_2.b(R.string.error_button_label, composer, 0);

            // Both style lookups below take the same e0_2.a receiver and the same e0_2.b value.
            e0_2 e0Var = e0_2.a;

            int i = e0_2.b;

            b1_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, h0_2.c(e0Var.c(composer, i).getBodySmall(), e0Var.a(composer, i).p(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, new PlatformTextStyle(false), null, null, null, 3932158, null), composer, 0, 0, 65534);

            if (m0.n_2.O()) {
                m0.n_2.Y();
            }
        }
    }

    /**
     * invoke casts and unboxes the three arguments; a third argument that is not a Number throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        renderLabel((RowScope) o, (Composer) o1, ((Number) o2).intValue());

        return Unit.INSTANCE;
    }

}
