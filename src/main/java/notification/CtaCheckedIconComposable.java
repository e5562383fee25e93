/*
 * Draws a checked-outline checkbox image with the content description "Done" as the body of a
 * composable lambda. DaldeVelComposables wraps INSTANCE under key 1476567029, the same key passed
 * to traceEventStart here, and CtaPermissionsComposable passes that wrapper to its card as the
 * icon. The Compose runtime calls invoke, which unboxes the change flags and forwards them to
 * render.
 */
package notification;

import com.rensavel.WeatherEyeAndroid.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

final class CtaCheckedIconComposable extends Lambda implements Function2 {

    public static final CtaCheckedIconComposable INSTANCE = new CtaCheckedIconComposable();

    CtaCheckedIconComposable() {
        super(2);
    }

    public final void render(Composer $composer, int $changed) {
        // Only the bits under mask 11 are tested. For a value of 2 with $composer.getSkipping() true, the
        // body is not run and G() is called instead.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The key and label are reported only while a trace is running, and the key
                // matches the one DaldeVelComposables gives composableLambdaInstance, so trace
                // events line up with the wrapped lambda.
                ComposerKt.traceEventStart(1476567029, $changed, -1, "com.rensavel.android.features.notification.composables.ComposableSingletons$NotificationCallToActionComposablesKt.lambda-1.<anonymous> (NotificationCallToActionComposables.kt:294)");
            }

            // The spacing_xs dimension is resolved through the composer and passed as the first of
            // four floats, and the other three are 0. The result is combined with the value from
            // p2.h_2.m(28).
            Modifier modifier = x.h1_2.t(x.u0_2.m(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xs, $composer, 0), 0.0f, 0.0f, 0.0f, 14, null), p2.h_2.m(28));
            t.d0_2.a(PainterResources_androidKt.painterResource(R.drawable.ic_checkbox_checked_outline, $composer, 0), "Done", modifier, null, null, 0.0f, null, $composer, 56, 120);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // This is the runtime bridge. It throws ClassCastException if p1 is not a Composer or p2
        // is not a Number, and it returns Unit.INSTANCE because render has no result.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
