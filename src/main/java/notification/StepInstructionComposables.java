/*
 * Creates the two step-instruction composable wrappers once, at class initialization, each keyed
 * to match its wrapped class's trace key. Only stepIconLambda has a getter, and locationLambda is
 * reached through its public static field.
 */
package notification;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class StepInstructionComposables {
    public static final StepInstructionComposables INSTANCE = new StepInstructionComposables();

    public static Function2 stepIconLambda = ComposableLambdaKt.composableLambdaInstance(-2084341777, false, StepCloseIconComposable.INSTANCE);
    public static Function2 locationLambda = ComposableLambdaKt.composableLambdaInstance(-1250356540, false, StepLocationComposable.INSTANCE);

    public final Function2 getStepIconLambda() {
        return stepIconLambda;
    }
}
