/*
 * Row-scoped composable lambda, shared as one instance and wrapped by ComposableSingletons. It
 * resolves a string resource through the composer and passes it to TextKt.b, with trace events
 * around the call when tracing is active.
 */
package app.cnp.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resources2.StringIds;

final class CnpLambda2 extends Lambda implements Function3 {
    public static final CnpLambda2 INSTANCE = new CnpLambda2();

    CnpLambda2() {
        super(3);
    }

    @Override
    public /* bridge */ Object invoke(Object p1, Object p2, Object p3) {
        // Casts the arguments in order (row scope, composer, boxed flags) before delegating; a
        // wrong type raises ClassCastException.
        content((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope rowScope, Composer composer, int i) {
        // The receiver must be non-null; a null row scope throws before anything is composed.
        Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(146920075, i, -1, "com.rensavel.android.features.cnp.ui.composables.ComposableSingletons$CnpScreenKt.lambda-2.<anonymous> (CnpScreen.kt:207)");
        }
        // Only the first argument carries data; the rest are literal defaults, the composer and
        // trailing flag values.
        TextKt.b(StringResources_androidKt.stringResource(StringIds.labelId, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
