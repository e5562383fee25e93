package analytics2;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import kotlin.TuplesKt;

/**
 * Firebase analytics tracker for screen views and custom events.
 */
public final class FirebaseTracker {
    public static final Companion Companion = new Companion();
    private final FirebaseAnalytics firebaseAnalytics;
    private String currentScreen;

    /**
     * @param firebaseAnalytics the Firebase analytics instance
     */
    public FirebaseTracker(FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Calls trackScreenView, passing null for each argument flagged in the mask.
     */
    public static void trackScreenViewDefaults(FirebaseTracker tracker, String screenName, Activity activity, String placeCode, int mask, Object marker) {
        // Bit 2 drops the activity and bit 4 drops the place code. screenName is always passed,
        // and marker is ignored.
        tracker.trackScreenView(screenName, (mask & 2) != 0 ? null : activity, (mask & 4) != 0 ? null : placeCode);
    }

    /**
     * @return the last tracked screen name, or null if no screen has been tracked
     */
    public final String getCurrentScreen() {
        return currentScreen;
    }

    /**
     * Resets the current screen.
     */
    public final void clearCurrentScreen() {
        // The next screen view then logs no uf_ flow event.
        currentScreen = null;
    }

    /**
     * Track a screen view event.
     *
     * @param screenName the name of the screen
     * @param activity   the activity for screen class tracking (optional)
     */
    public final void trackScreen(String screenName, Activity activity) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // Mask 4 clears the place code, so no place_code parameter is sent.
        trackScreenViewDefaults(this, screenName, activity, null, 4, null);
    }

    /**
     * Track a screen view event with place code.
     *
     * @param screenName the name of the screen
     * @param activity   the activity for screen class tracking (optional)
     * @param placeCode  the place code for analytics (optional)
     */
    public final void trackScreenView(String screenName, Activity activity, String placeCode) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // Order matters: logUserFlowEvent reads the previous screen before replacing it, so it
        // must stay last.
        setScreen(screenName, activity);
        logBulletinEvent(screenName, placeCode);
        logUserFlowEvent(screenName);
    }

    /**
     * Track a custom analytics event.
     *
     * @param event the event name (without prefix)
     */
    public final void trackCustomEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        FirebaseAnalytics analytics = firebaseAnalytics;
        // For example "share" becomes "c_share".
        String eventName = String.format("c_%s", Arrays.copyOf(new Object[]{event}, 1));
        Intrinsics.checkNotNullExpressionValue(eventName, "format(this, *args)");
        analytics.logEvent(eventName, null);
    }

    /**
     * Track a view event.
     *
     * @param event the event name (without prefix)
     */
    public final void trackViewEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        FirebaseAnalytics analytics = firebaseAnalytics;
        String eventName = String.format("v_%s", Arrays.copyOf(new Object[]{event}, 1));
        Intrinsics.checkNotNullExpressionValue(eventName, "format(this, *args)");
        analytics.logEvent(eventName, null);
    }

    private final void setScreen(String screenName, Activity activity) {
        // Without an activity the current screen is not set in Firebase, but the bl_ and uf_
        // events are still logged.
        if (activity != null) {
            firebaseAnalytics.setCurrentScreen(activity, screenName, null);
        }
    }

    private final void logBulletinEvent(String screenName, String placeCode) {
        Bundle bundle = null;
        // With no place code the event carries no parameters.
        if (placeCode != null) {
            bundle = BundleKt.bundleOf(
                    TuplesKt.to("place_code", placeCode)
            );
        }
        FirebaseAnalytics analytics = firebaseAnalytics;
        String eventName = String.format("bl_%s", Arrays.copyOf(new Object[]{screenName}, 1));
        Intrinsics.checkNotNullExpressionValue(eventName, "format(this, *args)");
        analytics.logEvent(eventName, bundle);
    }

    private final void logUserFlowEvent(String screenName) {
        // The first screen after creation or clearCurrentScreen logs no flow event. After "home",
        // tracking "radar" logs "uf_home_radar".
        String previousScreen = currentScreen;
        if (previousScreen != null) {
            FirebaseAnalytics analytics = firebaseAnalytics;
            String eventName = String.format("uf_%s_%s", Arrays.copyOf(new Object[]{previousScreen, screenName}, 2));
            Intrinsics.checkNotNullExpressionValue(eventName, "format(this, *args)");
            analytics.logEvent(eventName, null);
        }
        currentScreen = screenName;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
