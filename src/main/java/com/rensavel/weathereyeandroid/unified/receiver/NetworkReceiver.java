/*
 * Reacts to connectivity broadcasts by asking FollowMeManager to re-check follow-me state when a
 * network is connected or connecting, at most once per 60 seconds. Every received action is logged
 * at the end, whatever branch was taken.
 */
package com.rensavel.weathereyeandroid.unified.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.log.Logger2;

import app.followme.FollowMeManager;

public class NetworkReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkReceiver";
    private final FollowMeManager networkHandler;
    /**
     * Static, so the 60-second throttle is shared by every NetworkReceiver instance. Starting at 0
     * lets the first connected event through.
     */
    private static long lastRefreshMillis = 0;

    public NetworkReceiver(FollowMeManager networkHandler) {
        this.networkHandler = networkHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(action)) {
            Logger2.getInstance().debug(TAG, "NetworkReceiver CONNECTIVITY_ACTION");
            // A broadcast without extras does nothing apart from the final action log.
            if (intent.getExtras() != null) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = manager == null ? null : manager.getActiveNetworkInfo();
                if (ni != null && ni.isConnectedOrConnecting()) {
                    long currentTimeInMilis = System.currentTimeMillis();
                    // This is the time still left to wait. With the last refresh at t, an event at
                    // t+30000 gives 30000 and is skipped, and one at t+61000 gives -1000 and
                    // triggers a check. Exactly t+60000 gives 0 and is still skipped.
                    long elapsedTime = 60000L - (currentTimeInMilis - lastRefreshMillis);
                    if (elapsedTime < 0) {
                        lastRefreshMillis = currentTimeInMilis;
                        networkHandler.checkFollowMeState();
                    }
                    Logger2.getInstance().debug(TAG, "There's network connectivity");
                } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                    Logger2.getInstance().debug(TAG, "There's no network connectivity");
                }
            }
        }
        Logger2.getInstance().debug(TAG, "NetworkReceiver Action:" + action);
    }
}
