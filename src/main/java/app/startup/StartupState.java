/*
 * Keeps a one-time started flag. Each initialize call checks the context, but only the first call
 * marks the state started and passes the context to four tracking and environment helpers in
 * order.
 */
package app.startup;

import android.content.Context;

import support.ArgumentChecks;
import support.EnvironmentInfo;

import tracking.ActivityTracker;
import tracking.ConnectivityTracker;
import tracking.ContextRegistry;

public class StartupState {
    private boolean started;

    private void requireContext(Context context) {
        ArgumentChecks.checkNotNull(context, "Application Context cannot be null");
    }

    void initialize(Context context) {
        requireContext(context);

        // Only start the sdk if it is not already started
        if (!isStarted()) {
            // The flag is set before the four init calls, so if one of them throws, later calls
            // still skip startup.
            setStarted(true);

            ContextRegistry.getInstance().init(context);
            ActivityTracker.getInstance().init(context);
            EnvironmentInfo.init(context);
            ConnectivityTracker.getInstance().init(context);
        }
    }

    void setStarted(boolean started) {
        this.started = started;
    }

    boolean isStarted() {
        return started;
    }
}
