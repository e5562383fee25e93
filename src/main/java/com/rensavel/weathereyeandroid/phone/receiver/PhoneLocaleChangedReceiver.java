/*
 * Passes locale changes from the base receiver's onLocaleChanged hook to WeatherEyeServices by
 * starting it with the locale-changed action; it does nothing else.
 */
package com.rensavel.WeatherEyeAndroid.phone.receiver;

import android.content.Context;
import android.content.Intent;

import com.rensavel.WeatherEyeAndroid.WeatherEyeServices;
import com.rensavel.WeatherEyeAndroid.core.receiver.LocaleChangedBroadcastReceiver;

public class PhoneLocaleChangedReceiver extends LocaleChangedBroadcastReceiver {

    @Override
    public void onLocaleChanged(Context context) {
        Intent checkTimerIntent = new Intent(context, WeatherEyeServices.class);
        checkTimerIntent.setAction("WeatherEyeServices_locale_changed");
        context.startService(checkTimerIntent);
    }
}
