/*
 * Holds the composable wrappers for the call-to-action lambdas as static fields, each built once
 * when the class initializes. The key given to composableLambdaInstance for each equals the
 * traceEventStart key in the wrapped class's render, and false marks the wrapper as untracked.
 */
package notification;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DaldeVelComposables {
    public static final DaldeVelComposables INSTANCE = new DaldeVelComposables();

    public static Function2 ctaCheckedLambda = ComposableLambdaKt.composableLambdaInstance(1476567029, false, CtaCheckedIconComposable.INSTANCE);
    public static Function2 ctaPermissionsLambda = ComposableLambdaKt.composableLambdaInstance(-1757005544, false, CtaPermissionsComposable.INSTANCE);
    public static Function3 ctaEnableButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1841108861, false, CtaEnableButtonComposable.INSTANCE);

    /**
     * This is an instance getter over a public static field, so callers go through INSTANCE, and
     * any reassignment of the field is seen here.
     */
    public final Function2 getCtaCheckedLambda() {
        return ctaCheckedLambda;
    }

    public final Function2 getCtaPermissionsLambda() {
        return ctaPermissionsLambda;
    }

    public final Function3 getCtaEnableButtonLambda() {
        return ctaEnableButtonLambda;
    }
}
