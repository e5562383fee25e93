/*
 * Draws the back-button icon as a two-argument composable lambda, kept as one shared INSTANCE.
 * invoke unboxes the Composer and int arguments and calls renderBackButton, which may skip
 * drawing. Otherwise renderBackButton wraps the icon draw in trace start and end events when
 * tracing is on.
 */
package cnp;

import androidx.compose.material.icons.Icons;
import androidx.compose.material3.IconKt;

import i0.c_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class BackButtonIcon extends Lambda implements Function2 {
    public static final BackButtonIcon INSTANCE = new BackButtonIcon();

    BackButtonIcon() {
        super(2);
    }

    public final void renderBackButton(Composer composer, int i) {
        // The early return skips drawing the icon whenever the bit test on i and composer.getSkipping() both
        // hold.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1191755833, i, -1, "com.rensavel.android.features.cnp.ui.ComposableSingletons$CnpActivityKt.lambda-1.<anonymous> (CnpActivity.kt:123)");
        }
        // The icon is c_2.a applied to the default Material icon set, with the content description
        // "BackButton"; the trace events around this call fire only while tracing is in progress.
        androidx.compose.material3.b0_2.b(c_2.a(Icons.INSTANCE.getDefault()), "BackButton", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a second that is not a Number, throws
        // ClassCastException here; the result is always Unit.
        renderBackButton((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
