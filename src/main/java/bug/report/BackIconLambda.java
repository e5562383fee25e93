/*
 * Arity-two function that, when called with a Composer and change flags, hands the default icon
 * set and a "Arrow back" text to a material3 call, or skips that work when the composer allows.
 * Its single instance is wrapped by ComposableSingletons under the same key it traces with.
 */
package bug.report;

import androidx.compose.material.icons.Icons;
import androidx.compose.material3.IconKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class BackIconLambda extends Lambda implements Function2 {

    public static final BackIconLambda INSTANCE = new BackIconLambda();

    BackIconLambda() {
        super(2);
    }


    public final void Content(Composer $composer, int $changed) {
        // Skip when nothing changed since the last composition
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is active, and each start here is paired with the
            // end call after the content.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1284665930, $changed, -1, "com.rensavel.android.features.reports.bug.ui.ComposableSingletons$BugsReportActivityKt.lambda-2.<anonymous> (BugsReportActivity.kt:96)");
            }
            // The icon set is first wrapped by i0.c_2.a, then passed with the text and the current
            // composer.
            androidx.compose.material3.b0_2.b(i0.c_2.a(Icons.INSTANCE.getDefault()), "Arrow back", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxes the flags from Number and always returns Unit.
        Content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
