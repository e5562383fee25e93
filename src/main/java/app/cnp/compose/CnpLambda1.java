/*
 * Composable content lambda that takes a composer and change flags. It is kept as one shared
 * instance and wrapped by ComposableSingletons. Its body emits no UI and only brackets itself with
 * trace events when tracing is active.
 */
package app.cnp.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CnpLambda1 extends Lambda implements Function2 {
    public static final CnpLambda1 INSTANCE = new CnpLambda1();

    CnpLambda1() {
        super(2);
    }

    @Override
    public /* bridge */ Object invoke(Object p1, Object p2) {
        // Unboxes the flags from a Number; an argument of any other type raises
        // ClassCastException.
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-815041840, i, -1, "com.rensavel.android.features.cnp.ui.composables.ComposableSingletons$CnpScreenKt.lambda-1.<anonymous> (CnpScreen.kt:92)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
