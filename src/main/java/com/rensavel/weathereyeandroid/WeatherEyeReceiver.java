/*
 * Handles two system broadcasts. After boot, it may start the background timer. After this app's
 * own package is replaced, it removes the stored profile timestamp and config.xml, resets the
 * ChartConfig singleton, asks WeatherEyeServices for a new profile, and then may start the timer.
 * The timer service starts only when a roaming city row is stored or at least one GPS city exists.
 */
package com.rensavel.WeatherEyeAndroid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class WeatherEyeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if ("android.intent.action.BOOT_COMPLETED".equals(action)) {
			startSystemTimer(context);
		} else if ("android.intent.action.PACKAGE_REPLACED".equals(action)) {

			// The data URI has the package: scheme, and its scheme-specific part is the package
			// name; the check below skips replacements of other apps.
			final String pkg = intent.getData().getSchemeSpecificPart();

			if (pkg.equals(context.getPackageName())) {
				// need to flush out the timestamp and config.xml and reinit the 'roaming' timer if necessary

				final SharedPreferences prefs = context.getSharedPreferences(context.getResources().getString(R.string.weather_eye_android_preferences_name), 0);
				final SharedPreferences.Editor prefsEditor = prefs.edit();
				prefsEditor.remove("tsWeatherProfile");
				prefsEditor.commit();

				context.deleteFile("config.xml");
				// Clearing the singleton after the file is deleted makes the next getInstance
				// build a new configuration instead of reusing the cached one.
				ChartConfig.clearInstance();

				final Intent profileIntent = new Intent(context, WeatherEyeServices.class);
				profileIntent.setAction("WeatherEyeServices_profile");
				context.startService(profileIntent);

				startSystemTimer(context);
			}
		}
	}

	private static void startSystemTimer(final Context context) {
		// check for active roaming or gps locations.
		boolean fHasCity = false;
		final SharedPreferences prefs = context.getSharedPreferences(context.getResources().getString(R.string.weather_eye_android_preferences_name), 0);
		final int rowId = prefs.getInt("ROAMINGCITY", -1);
		// A stored roaming row, meaning any value from 0 up, is enough; the GPS count is only
		// queried when the row is -1 or missing.
		if (rowId >= 0) {
			fHasCity = true;
		} else {
			// check if there's some active GPS cities
			int iGPSCities = LocationStore.countGpsCities(context);

			fHasCity = iGPSCities > 0;
		}

		if (fHasCity) {
			Intent intent = new Intent(context, WeatherEyeServices.class);
			intent.setAction("WeatherEyeServices_system_timer");
			context.startService(intent);
		}
	}

}
