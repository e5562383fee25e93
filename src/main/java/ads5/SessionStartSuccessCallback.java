/*
 * Singleton Kotlin function that logs the Boolean result of session-start tracking at debug level
 * under the tracker's tag.
 */
package ads5;

import app.core.log.Logger2;

final class SessionStartSuccessCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SessionStartSuccessCallback INSTANCE = new SessionStartSuccessCallback();

    SessionStartSuccessCallback() {
        super(1);
    }

    public final void logSuccess(Boolean result) {
        Logger2.getInstance().debug(AdTrackingTracker.getTag(), "trackSessionStart was success = " + result);
    }

    @Override
    public Object invoke(Object value) {
        // Any non-Boolean value fails the cast with ClassCastException.
        logSuccess((Boolean)value);
        return kotlin.Unit.INSTANCE;
    }
}
