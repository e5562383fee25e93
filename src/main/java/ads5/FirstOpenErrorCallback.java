/*
 * Singleton Kotlin function that logs a failed first-open tracking event with the tracker's tag
 * and the throwable.
 */
package ads5;

import app.core.log.Logger2;

final class FirstOpenErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final FirstOpenErrorCallback INSTANCE = new FirstOpenErrorCallback();

    FirstOpenErrorCallback() {
        super(1);
    }

    public final void invoke(Throwable it) {
        Logger2.getInstance().errorWithThrowable(AdTrackingTracker.getTag(), "trackFirstOpen was error", it);
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a Throwable, and Unit is returned because every Function1 call
        // needs a result.
        invoke((Throwable)value);
        return kotlin.Unit.INSTANCE;
    }
}
