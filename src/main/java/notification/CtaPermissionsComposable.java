/*
 * Composes the card body for the permissions-provided state by calling
 * NotificationCallToActionComposables.showImminentWeatherCtaContent with a padded modifier, the
 * provided title and body strings, and the checked-icon lambda. DaldeVelComposables holds INSTANCE
 * wrapped under key -1757005544, which matches the trace key here. The icon is a separate static
 * lambda, so the card and the icon are distinct composables linked only through
 * DaldeVelComposables.
 */
package notification;

import com.rensavel.WeatherEyeAndroid.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Card shown once permissions are provided: title and body come from string resources, with the
 * checked icon from DaldeVelComposables.
 */
final class CtaPermissionsComposable extends Lambda implements Function2 {

    public static final CtaPermissionsComposable INSTANCE = new CtaPermissionsComposable();

    CtaPermissionsComposable() {
        super(2);
    }

    public final void render(Composer $composer, int $changed) {
        // The skip test is ($changed & 11) == 2. For example, 6 & 11 = 2 may skip, while 3 & 11 =
        // 3 always runs the body.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1757005544, $changed, -1, "com.rensavel.android.features.notification.composables.ComposableSingletons$NotificationCallToActionComposablesKt.lambda-2.<anonymous> (NotificationCallToActionComposables.kt:282)");
            }

            Modifier modifier = x.h1_2.n(Modifier.Companion, 0.0f, 1, null);
            // Three of the four padding values come from spacing_xs, each looked up separately
            // through the composer. The slot between top and bottom takes p2.h_2.m(26) instead.
            float paddingStart = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xs, $composer, 0);
            float paddingTop = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xs, $composer, 0);
            float paddingBottom = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xs, $composer, 0);
            // The icon lambda comes from the shared DaldeVelComposables instance, so this
            // card and any other user draw the same checked icon.
            NotificationCallToActionComposables.showImminentWeatherCtaContent(x.u0_2.l(modifier, paddingStart, paddingTop, p2.h_2.m(26), paddingBottom), StringResources_androidKt.stringResource(R.string.notification_aa_cta_permissions_provided_title, $composer, 0), StringResources_androidKt.stringResource(R.string.notification_aa_cta_permissions_provided_body, $composer, 0), DaldeVelComposables.INSTANCE.getCtaCheckedLambda(), $composer, 3072);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The cast failures are the same as in the other lambdas, and the result is always
        // Unit.INSTANCE.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
