/*
 * Keeps one composable lambda, built once when the class loads, that wraps
 * ComposableSingletonsLambda1 so that getLambda1 hands out the same instance each time.
 */
package app.settings3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final app.settings3.ComposableSingletons INSTANCE = new ComposableSingletons();
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(381353480, false,
            ComposableSingletonsLambda1.INSTANCE);
    
    public final Function2 getLambda1() {
        return lambda1;
    }
}
