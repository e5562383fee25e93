package app.welvitia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets implementers override only onActivityCreated. The other callbacks forward to the no-op
 * defaults below, which only reject null arguments.
 */
public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
    /**
     * Each method takes the listener as $this but never uses it; the null check is the only
     * behavior.
     */
    abstract class ActivityLifecycleDefaults {

        /**
         * Notifies that an activity has been paused.
         *
         * @param activity The paused activity.
         */
        public static void onActivityPaused(ActivityLifecycleListener $this, final Activity activity) {
            // Throws if activity is null; otherwise nothing happens.
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        /**
         * Notifies that an activity has been resumed.
         *
         * @param activity The resumed activity.
         */
        public static void onActivityResumed(ActivityLifecycleListener $this, final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        /**
         * Notifies that an activity save instance state.
         *
         * @param activity The activity requesting to save state.
         * @param outState Bundle in which to place your saved state.
         */
        public static void onActivitySaveInstanceState(ActivityLifecycleListener $this, final Activity activity, final Bundle outState) {
            // A null outState throws here just like a null activity, so callers that forward must
            // not pass null.
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(outState, "outState");
        }

        /**
         * Notifies that an activity has been started.
         *
         * @param activity The activity that was started.
         */
        public static void onActivityStarted(ActivityLifecycleListener $this, final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        /**
         * Notifies that an activity has been stopped.
         *
         * @param activity The stopped activity.
         */
        public static void onActivityStopped(ActivityLifecycleListener $this, final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        /**
         * Notifies that an activity has been destroyed.
         *
         * @param activity The destroyed activity.
         */
        public static void onActivityDestroyed(ActivityLifecycleListener $this, final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }
    }
}
