/*
 * Arity-two function that shows the bug report title in Compose, reading the bugs_report_title
 * string resource and styling it with the theme's labelLarge typography. Its single instance is
 * wrapped by ComposableSingletons.
 */
package bug.report;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import com.rensavel.WeatherEyeAndroid.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class TitleLambda extends Lambda implements Function2 {

    public static final TitleLambda INSTANCE = new TitleLambda();

    TitleLambda() {
        super(2);
    }


    public final void Content(Composer $composer, int $changed) {
        // Skip when nothing changed since the last composition
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The trace key matches the one ComposableSingletons registers for this lambda, and
            // each start is paired with the end call after the content.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(904847211, $changed, -1, "com.rensavel.android.features.reports.bug.ui.ComposableSingletons$BugsReportActivityKt.lambda-1.<anonymous> (BugsReportActivity.kt:86)");
            }
            // The title string and the typography are both looked up through the current composer
            // on every run that is not skipped.
            androidx.compose.material3.b1_2.b(StringResources_androidKt.stringResource(R.string.bugs_report_title, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getLabelLarge(), $composer, 0, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Casts the first argument to Composer and unboxes the second from Number; the result is
        // always Unit.
        Content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
