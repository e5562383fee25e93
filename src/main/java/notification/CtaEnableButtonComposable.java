/*
 * Renders the label of a text button: the enable_text string in the titleSmall style, read through
 * the composer. DaldeVelComposables wraps INSTANCE under key -1841108861 as a three-argument
 * lambda, so the caller supplies the RowScope receiver along with the composer and change flags.
 * invoke casts these three arguments and forwards them to render.
 */
package notification;

import androidx.compose.material3.e0_2;
import androidx.compose.material3.MaterialTheme;

import com.rensavel.WeatherEyeAndroid.R;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material.TextKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

final class CtaEnableButtonComposable extends Lambda implements Function3 {

    public static final CtaEnableButtonComposable INSTANCE = new CtaEnableButtonComposable();

    CtaEnableButtonComposable() {
        super(3);
    }

    public final void render(RowScope $this$TextButton, Composer $composer, int $changed) {
        // A null RowScope receiver is rejected before any composer call is made.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Mask 81 with target 16 decides skipping. For example, a $changed of 16 gives 16 and may
        // skip while the composer is skipping, but 17 gives 17 and always runs the body.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1841108861, $changed, -1, "com.rensavel.android.features.notification.composables.ComposableSingletons$NotificationCallToActionComposablesKt.lambda-3.<anonymous> (NotificationCallToActionComposables.kt:365)");
            }

            TextStyle textStyle = e0_2.a.c($composer, e0_2.b).getTitleSmall();
            // The string is looked up through the composer on each run of the body, and most of
            // the other arguments are passed as 0, null or false literals.
            g0.q1_2.b(StringResources_androidKt.stringResource(R.string.enable_text, $composer, 0), null, d1.d2_2.b.a(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 384, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
