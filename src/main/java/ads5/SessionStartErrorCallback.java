/*
 * Singleton Kotlin function that logs a failed session-start tracking event with the tracker's tag
 * and the throwable.
 */
package ads5;

import app.core.log.Logger2;

final class SessionStartErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SessionStartErrorCallback INSTANCE = new SessionStartErrorCallback();

    SessionStartErrorCallback() {
        super(1);
    }

    public final void invoke(Throwable it) {
        Logger2.getInstance().errorWithThrowable(AdTrackingTracker.getTag(), "trackSessionStart was error", it);
    }

    @Override
    public Object invoke(Object value) {
        // Casts the argument to Throwable and returns Unit, which every Function1 call must yield.
        invoke((Throwable)value);
        return kotlin.Unit.INSTANCE;
    }
}
