/*
 * Holds the back-button icon as a composable lambda, registered under the same key, -1191755833,
 * that BackButtonIcon passes to its trace start.
 */
package cnp;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CnpActivityComposables {

    public static final CnpActivityComposables INSTANCE = new CnpActivityComposables();

    // Composable content drawing the back button icon
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1191755833, false, BackButtonIcon.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
