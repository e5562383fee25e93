/*
 * Reacts to a locale change by starting the tablet WeatherEyeServices with its LOCALE_CHANGED
 * action, so the refresh and locale handling run on that service's worker thread.
 */
package com.rensavel.WeatherEyeAndroid.tablet.receiver;

import android.content.Context;
import android.content.Intent;

import com.rensavel.WeatherEyeAndroid.core.receiver.LocaleChangedBroadcastReceiver;
import com.rensavel.WeatherEyeAndroid.tablet.service.WeatherEyeServices;

public class TabletLocaleChangedReceiver extends LocaleChangedBroadcastReceiver {
    @Override
    public void onLocaleChanged(Context context) {
        Intent intent = new Intent(context, WeatherEyeServices.class);
        intent.setAction(WeatherEyeServices.Actions.LOCALE_CHANGED);
        context.startService(intent);
    }
}
