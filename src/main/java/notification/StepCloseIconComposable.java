/*
 * Draws the ic_close drawable with no content description through
 * androidx.compose.material3.b0_2.a, with a color argument derived from a theme color and the 0.6f
 * factor. StepInstructionComposables wraps INSTANCE under key -2084341777 and exposes it through
 * getStepIconLambda. invoke casts the composer and flags and forwards them to render.
 */
package notification;

import androidx.compose.material3.e0_2;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;

import com.rensavel.WeatherEyeAndroid.R;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

final class StepCloseIconComposable extends Lambda implements Function2 {

    public static final StepCloseIconComposable INSTANCE = new StepCloseIconComposable();

    StepCloseIconComposable() {
        super(2);
    }

    public final void render(Composer $composer, int $changed) {
        // The skip test is the same as in the other two-argument lambdas: a value of 6 gives 2 and
        // may skip, while 3 always runs the body.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2084341777, $changed, -1, "com.rensavel.android.features.notification.composables.ComposableSingletons$StepInstructionComposableKt.lambda-1.<anonymous> (StepInstructionComposable.kt:442)");
            }

            // The theme color is fetched through e0_2 on every run of the body, and 56 and 4 are
            // passed as the flag words for this call.
            androidx.compose.material3.b0_2.a(PainterResources_androidKt.painterResource(R.drawable.ic_close, $composer, 0), null, null, d1.d2_2.k(e0_2.a.a($composer, e0_2.b).i(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), $composer, 56, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
