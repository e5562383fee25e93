/*
 * Listens for doze-mode changes and logs them. Only when the device leaves idle mode does it ask
 * the injected FollowMeManager to re-check follow-me state.
 */
package com.rensavel.weathereyeandroid.unified.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import app.core.log.Logger2;

import app.followme.FollowMeManager;

public class DeviceIdleModeReceiver extends BroadcastReceiver {

    public static String TAG = "DeviceIdleModeReceiver";

    /**
     * Supplied by whoever registers the receiver, and called on each exit from idle mode.
     */
    private final FollowMeManager idleHandler;

    public DeviceIdleModeReceiver(FollowMeManager idleHandler) {
        this.idleHandler = idleHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // this broadcast is triggered whenever the device enters or leaves doze mode
        String action = intent.getAction();
        if (PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED.equalsIgnoreCase(action)) {

            // if device is in doze mode application should not try to check followme state.
            if (isDeviceIdle(context)) {
                Logger2.getInstance().info(TAG, "device has entered idle mode.");
            } else {
                Logger2.getInstance().info(TAG, "device has dropped out of idle mode.");
                idleHandler.checkFollowMeState();
            }
        }
    }

    /**
     * A missing PowerManager counts as idle, so onReceive then logs entry into idle mode and skips
     * the follow-me check instead of failing.
     */
    private boolean isDeviceIdle(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return (pm == null || pm.isDeviceIdleMode());
    }
}
