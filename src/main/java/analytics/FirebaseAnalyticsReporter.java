/*
 * Sends page views and named events to Firebase Analytics. Both methods first log the parameters.
 * They then copy each null or Serializable value into a Bundle under its key, log and drop any
 * other value, and log the event. Page views always go out under the event name "pageView".
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.util.Map;

import app.core.log.Logger2;

public class FirebaseAnalyticsReporter implements Reporter {
    private static final String TAG = "b";

    private FirebaseAnalytics firebaseAnalytics;

    FirebaseAnalyticsReporter(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void reportPageView(EventParams params) {
        Logger2.getInstance().debug(TAG, "reportData:" + params.getParams().toString());
        Bundle extras = new Bundle();
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            Object value = entry.getValue();
            // A null value passes this check and is stored as a null Serializable, so its key
            // still reaches the Bundle. For example, {screen="home", extra=null, view=v} keeps
            // screen and extra, and drops v unless its class is Serializable.
            if (value == null || value instanceof Serializable) {
                extras.putSerializable(entry.getKey(), (Serializable) value);
            } else {
                Logger2.getInstance().debug(TAG, "Could not put object into parameters: " + value);
            }
        }
        // Whatever the caller's parameters, the event name here is the fixed "pageView", so page
        // views and reportEvent calls stay separable on the Firebase side.
        firebaseAnalytics.logEvent("pageView", extras);
    }

    @Override
    public void reportEvent(String event, EventParams params) {
        Logger2.getInstance().debug(TAG, "reportEvent " + event + ":" + params.getParams().toString());

        Bundle extras = new Bundle();
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            Object value = entry.getValue();
            if (value == null || value instanceof Serializable) {
                extras.putSerializable(entry.getKey(), (Serializable) value);
            } else {
                Logger2.getInstance().debug(TAG, "Could not put object into parameters: " + value);
            }
        }
        firebaseAnalytics.logEvent(event, extras);
    }
}
