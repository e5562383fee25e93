/*
 * Deprecated base for screens that report screen views and can forward an upload request to the
 * hub photos page. onScreenVisible runs the subclass hook trackScreen and then sends a view named
 * by getScreenName through the tracker returned by getScreen. onResume inspects the launching
 * intent for a redirect.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.content.Intent;
import android.os.Bundle;

import app.core.log.Logger2;
import analytics2.FirebaseTracker;

import com.rensavel.android.features.home.view.HubActivityScreen;

@Deprecated
public abstract class FragmentScreen extends AdsFragment {

    private final static String TAG = FragmentScreen.class.getSimpleName();

    /**
     * Subclasses override this; without an override the view is reported as "undefined".
     */
    public String getScreenName() {
        return "undefined";
    }

    public void trackScreen() {
    }

    /**
     * Must not return null, since sendScreenView calls it without a check.
     */
    public abstract FirebaseTracker getScreen();

    public void onScreenVisible() {
        trackScreen();
        sendScreenView();
    }

    protected void sendScreenView() {
        getScreen().trackScreenView(getScreenName(), L(), null);
    }

    @Override
    public void onResume() {
        Logger2.getInstance().debug(TAG, "onResume() called");
        super.onResume();
        // The redirect check stops early when L() or its intent is null.
        if (L() == null) {
            return;
        }

        Intent startIntent = L().getIntent();
        if (startIntent == null) {
            return;
        }
        redirectIfNeeded(startIntent);
    }

    /**
     * Opens the hub screen on its photos page when the launching intent asks for the upload screen
     * and the current activity is not the hub screen.
     */
    protected void redirectIfNeeded(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        if (!extras.containsKey("RedirectScreen")) {
            return;
        }
        // Example: extras with RedirectScreen=upload on any non-hub screen start HubActivityScreen
        // with RedirectScreen=photos. A value of photos, no such key, or no extras at all leaves
        // the current screen in place.
        if (!"upload".equals(extras.getString("RedirectScreen"))) {
            return;
        }
        if (L() instanceof HubActivityScreen) {
            return;
        }
        Intent newIntent = new Intent(getContext(), HubActivityScreen.class);
        newIntent.putExtra("RedirectScreen", "photos");
        newIntent.putExtra("RedirectScreen", "photos");
        newIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(newIntent);
    }

}
