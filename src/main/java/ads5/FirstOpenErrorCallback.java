package ads5;

import app.core.log.Logger2;

/**
 * Logs first-open failures. The generic invoke casts its argument to Throwable.
 */
final class FirstOpenErrorCallback extends lu.u_2 implements ku.l_2 {

    public static final FirstOpenErrorCallback INSTANCE = new FirstOpenErrorCallback();

    FirstOpenErrorCallback() {
        super(1);
    }

    public final void invoke(Throwable it) {
        Logger2.getInstance().errorWithThrowable(AdTrackingTracker.getTag(), "trackFirstOpen was error", it);
    }

    @Override
    public Object invoke(Object value) {
        invoke((Throwable)value);
        return zt.g0_2.a;
    }
}
