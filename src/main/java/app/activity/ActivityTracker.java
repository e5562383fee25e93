/*
 * Base for activity trackers. It keeps the last activity in a static field shared by all instances
 * and subclasses, reached through the Companion singleton. Subclasses supply startTracking and
 * stopTracking.
 */
package app.activity;

import com.rensavel.abl.activitydetection.ActivityDetails;

import kotlin.jvm.internal.DefaultConstructorMarker;

import logging.Logger2;

public abstract class ActivityTracker {
    private static ActivityDetails currentActivity;
    public static final Companion Companion = new Companion(null);

    public enum ActivityType {
        RUNNING,
        WALKING,
        CYCLING,
        DRIVING,
        STATIONARY,
        UNKNOWN
    }

    public enum TransitionType {
        STARTED,
        STOPPED,
        UNKNOWN
    }

    public static final class Companion {
        private Companion() {
        }

        public final ActivityDetails getCurrentActivity() {
            return ActivityTracker.currentActivity;
        }

        /**
         * Overwrites the stored value without comparing, so a repeated or null activity simply
         * replaces it.
         */
        public final void updateActivity(ActivityDetails current) {
            ActivityTracker.currentActivity = current;
            Logger2.debug("New Activity %s", getCurrentActivity());
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
