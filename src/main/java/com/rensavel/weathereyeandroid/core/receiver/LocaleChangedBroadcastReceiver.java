/*
 * Listens for the system locale-change broadcast. It discards cached weather data, then compares
 * the default locale's display name with the one saved in user settings. When they differ, it
 * saves the new name and hands off to the subclass through onLocaleChanged. Subclasses can also
 * call updateLocaleIfChanged themselves.
 */
package com.rensavel.WeatherEyeAndroid.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.log.Logger;
import com.rensavel.WeatherEyeAndroid.core.repository.SettingsRepository;
import com.rensavel.WeatherEyeAndroid.core.model.UserSettingModel;

import java.util.Locale;

public abstract class LocaleChangedBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action check ignores case; for any other action neither the cache nor the settings
		// are touched.
		if (Intent.ACTION_LOCALE_CHANGED.equalsIgnoreCase(intent.getAction())) {

			((RensavelApplication)context.getApplicationContext()).getWeatherDataManager().invalidate();
			
			// The cache is invalidated before this check, so it is dropped even when the stored
			// name already matches.
			updateLocaleIfChanged(context);
		}
	}

	protected void updateLocaleIfChanged(Context context) {
		RensavelApplication app = (RensavelApplication)context.getApplicationContext();
		SettingsRepository uupSettings = app.getUupProvider();
		
		UserSettingModel settings = uupSettings.getUserSettings();
		
		// This is a display name such as "English (United States)", not a language tag, and it is
		// stored in that form.
		String newDefault = Locale.getDefault().getDisplayName();
		String current = settings.getLocale();
		// A null stored locale never matches, so it leads to a save and a call to onLocaleChanged.
		if (!newDefault.equalsIgnoreCase(current)) {
			Logger.getInstance().debug(LocaleChangedBroadcastReceiver.class.getSimpleName(),
					String.format("locale changed from %s to %s", (current == null) ? "UNKNOWN" : current, newDefault));
			
			settings.setLocale(newDefault);
			uupSettings.saveUserSettings(settings);
			
			// This is called only after saveUserSettings, and at most once per check.
			this.onLocaleChanged(context);	
		}
	}

	public abstract void onLocaleChanged(Context context);
}
