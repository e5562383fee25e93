/*
 * Runs a fine-location permission check through Dexter for the widget configuration screen and
 * reports the outcome as one of two Runnables. Each accept call builds a new PermissionCallback
 * and LocationPermissionListener and keeps them in fields. A retry re-enters requestPermission
 * from the callback, so it uses the listener from the latest accept. requestPermission therefore
 * needs accept to have run first; before that the listener field is still null.
 */
package com.rensavel.weathereyeandroid.unified.widget;

import android.content.Context;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.unified.common.TriConsumer;
import com.rensavel.weathereyeandroid.unified.permission.LocationPermissionListener;
import com.rensavel.weathereyeandroid.unified.permission.PermissionRationaleHandler;
import com.rensavel.weathereyeandroid.unified.permission.PermissionResultListener;

class PermissionRequester implements TriConsumer<Context, Runnable, Runnable> {
    private MultiplePermissionsListener permissionListener;
    private PermissionResultListener permissionCallback;
    final WidgetConfigureActivity2 activity;

    PermissionRequester(WidgetConfigureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Context context, Runnable permissionGranted, Runnable permissionDenied) {
        // The constructor takes the denied action before the granted one, the reverse of accept's
        // parameter order.
        permissionCallback = new PermissionCallback(this, permissionDenied, permissionGranted);
        String rationale = context.getString(R.string.location_always_on_rationale_message);
        String enablePermissionTitle = context.getString(R.string.follow_me_enable_wireless_dialog_title);
        permissionListener = new LocationPermissionListener(permissionCallback, new PermissionRationaleHandler(activity, rationale, enablePermissionTitle));
        requestPermission("android.permission.ACCESS_FINE_LOCATION");
    }

    void requestPermission(String permission) {
        Dexter.withActivity(activity)
                .withPermissions(permission)
                .withListener(permissionListener)
                .check();
    }
}
