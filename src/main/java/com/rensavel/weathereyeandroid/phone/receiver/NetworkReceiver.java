/*
 * Handles connectivity broadcasts. When a CONNECTIVITY_ACTION with extras arrives and the active
 * network is connected or connecting, it starts WeatherEyeServices with its system-timer action,
 * at most once per sixty seconds, using a static timestamp. Every broadcast is logged with its
 * action.
 */
package com.rensavel.WeatherEyeAndroid.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rensavel.WeatherEyeAndroid.WeatherEyeServices;
import com.rensavel.WeatherEyeAndroid.core.g.Logger;

public class NetworkReceiver extends BroadcastReceiver {
    /**
     * Shared by all instances in the process and starts at 0, so the first connection after the
     * process starts always starts the service.
     */
    private static long lastRestartMillis;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(action)) {
            Logger.getInstance().debug("NetworkReceiver", "NetworkReceiver CONNECTIVITY_ACTION");
            if (intent.getExtras() != null) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = manager.getActiveNetworkInfo();
                if (ni != null && ni.isConnectedOrConnecting()) {
                    long currentMillis = System.currentTimeMillis();
                    long sixtySecondsMillis = 1000 * 60;
                    // True only when more than 60000 ms have passed since the last start. With
                    // last 10000 and now 75000, 60000 - 65000 = -5000, so it restarts; exactly
                    // 60000 ms gives 0 and does not.
                    if (sixtySecondsMillis - (currentMillis - lastRestartMillis) < 0) {
                        lastRestartMillis = currentMillis;
                        Intent checkTimerIntent = new Intent(context, WeatherEyeServices.class);
                        checkTimerIntent.setAction("WeatherEyeServices_system_timer");
                        context.startService(checkTimerIntent);
                    }
                    Logger.getInstance().debug("NetworkReceiver", "There's network connectivity");
                } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                    Logger.getInstance().debug("NetworkReceiver", "There's no network connectivity");
                }
            }
        }
        Logger.getInstance().debug("NetworkReceiver", "NetworkReceiver Action:" + action);
    }
}
