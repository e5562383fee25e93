/*
 * Composable body that renders ClickableItem and passes PostEventLambda to it as its first
 * argument.
 */
package app.settings3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.settings.composables.FragmentSettingsComposableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletonsLambda1 extends Lambda implements Function2 {
    public static final ComposableSingletonsLambda1 INSTANCE = new ComposableSingletonsLambda1();
    
    ComposableSingletonsLambda1() {
        super(2);
    }
    
    public final void invoke(Composer composer, int changed) {
        // nothing changed and the composer may skip: reuse the previous group
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and end calls run only while tracing is active, as a pair around the
            // ClickableItem call. They use the same integer key that ComposableSingletons passes
            // when it wraps this lambda.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(381353480, changed, -1,
                        "com.rensavel.weathereyeandroid.unified.fragments.settings.ComposableSingletons$NewFragmentSettingsKt.lambda-1.<anonymous> (NewFragmentSettings.kt:104)");
            }
            FragmentSettingsComposableKt.ClickableItem(PostEventLambda.INSTANCE, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
    
    @java.lang.Override()
    public Object invoke(Object p1, Object p2) {
        // This is a bridge for untyped callers: the second argument arrives boxed and is unboxed
        // through Number before the typed invoke runs.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
