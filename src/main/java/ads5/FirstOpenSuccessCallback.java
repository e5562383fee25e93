/*
 * Singleton Kotlin function that logs the Boolean result of first-open tracking at debug level
 * under the tracker's tag.
 */
package ads5;

import app.core.log.Logger2;

final class FirstOpenSuccessCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final FirstOpenSuccessCallback INSTANCE = new FirstOpenSuccessCallback();

    FirstOpenSuccessCallback() {
        super(1);
    }

    public final void logSuccess(Boolean result) {
        Logger2.getInstance().debug(AdTrackingTracker.getTag(), "trackFirstOpen was success = " + result);
    }

    @Override
    public Object invoke(Object value) {
        // A non-Boolean emission fails the cast with ClassCastException.
        logSuccess((Boolean)value);
        return kotlin.Unit.INSTANCE;
    }
}
