/*
 * Adapts a pending block to the predicate that removeAll expects: it runs the block and inverts
 * its Boolean, so blocks returning false are dropped and blocks returning true stay queued.
 */
package app.welvitia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NegatedInvoker extends Lambda implements Function1 {
    public static final NegatedInvoker INSTANCE = new NegatedInvoker();

    NegatedInvoker() {
        super(1);
    }

    public final Boolean invokeNegated(final Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Invoke block; it is removed when it returns false
        boolean success = (boolean) callback.invoke();
        // Example: WrappedBlock returns false, so this yields true and removeAll deletes it after
        // one run.
        return !success;
    }

    @Override
    public Object invoke(Object o) {
        return invokeNegated((Function0) o);
    }
}
