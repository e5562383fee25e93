/*
 * Holds one shared composable wrapper for the title lambda and one for the back-icon lambda,
 * created once when the class loads and handed out through the getters.
 */
package bug.report;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * The key matches the one TitleLambda passes when tracing.
     */
    public static Function2 titleComposable = ComposableLambdaKt.composableLambdaInstance(904847211, false, TitleLambda.INSTANCE);

    public static Function2 backIconComposable = ComposableLambdaKt.composableLambdaInstance(1284665930, false, BackIconLambda.INSTANCE);


    public final Function2 getTitleComposable() {
        return titleComposable;
    }

    public final Function2 getBackIconComposable() {
        return backIconComposable;
    }
}
