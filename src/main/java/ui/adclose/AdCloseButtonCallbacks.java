/*
 * Adds a delayed close button over Google Mobile Ads AdActivity screens by listening to activity
 * lifecycle events. Only onActivityStarted acts. For an AdActivity it inflates a hidden overlay
 * into the content root, wires the overlay's button to finish the activity, and posts a task that
 * shows the overlay after two seconds. The other callbacks only pass their arguments to s_2.j.
 */
package ui.adclose;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

import com.rensavel.WeatherEyeAndroid.R;

public class AdCloseButtonCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final Companion companion = new Companion(null);

    private long getCloseDelayMillis() {
        return 2000L;
    }

    private static final void onCloseClicked(Activity activity, View view) {
        s_2.j(activity, "$activity");
        activity.finish();
    }

    private static final void showCloseButton(View view) {
        view.setVisibility(0);
    }

    /**
     * Public and non-final, so a subclass may change which activities get the overlay.
     */
    public boolean isAdActivity(Activity activity) {
        s_2.j(activity, "activity");
        return activity instanceof AdActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        s_2.j(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        s_2.j(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        s_2.j(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        s_2.j(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        s_2.j(activity, "activity");
        s_2.j(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        s_2.j(activity, "activity");
        // Ad activities get a hidden close button overlay that appears after a delay
        if (isAdActivity(activity)) {
            final ViewGroup rootGroup = activity.findViewById(android.R.id.content);
            if (rootGroup != null) {
                // Inflated with attachToRoot false, so it takes layout parameters from the root
                // but is attached only by the addView below, after the listener is set.
                View overlay = activity.getLayoutInflater().inflate(R.layout.ad_close_overlay, rootGroup, false);
                overlay.setVisibility(View.GONE);
                ImageButton button = overlay.findViewById(R.id.close_button);
                // Without the button, the overlay is still added and later shown, but nothing
                // finishes the activity.
                if (button != null) {
                    s_2.i(button, "findViewById<ImageButton>(R.id.closeButton)");
                    button.setOnClickListener(clicked -> onCloseClicked(activity, clicked));
                }
                rootGroup.addView(overlay);
                // The no-argument Handler uses the current thread's Looper, and after
                // getCloseDelayMillis, 2000 ms, the overlay becomes visible. This runs on every
                // start, so an ad activity that starts again gains another overlay.
                new Handler().postDelayed(() -> showCloseButton(overlay), getCloseDelayMillis());
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        s_2.j(activity, "activity");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
