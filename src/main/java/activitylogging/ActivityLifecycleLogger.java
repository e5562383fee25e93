/*
 * Receives activity lifecycle callbacks and writes one debug log line per callback through the
 * shared Logger2 instance, e.g. "MainActivity resumed" under the tag ActivityLifecycle.
 */
package activitylogging;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.log.Logger2;

/** Logs each activity lifecycle step (debug level) with the activity's class name. */
public class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityLifecycle";

    /**
     * Logs only the simple class name, so same-named activities in different packages log alike;
     * each call fetches Logger2.getInstance() anew.
     */
    private void log(Activity activity, String step) {
        Logger2.getInstance().debug(TAG, activity.getClass().getSimpleName() + " " + step);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        log(activity, "saving state");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
