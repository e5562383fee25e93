/*
 * Stores user settings in the SharedPreferences obtained from AppSharedPreferences: temperature
 * and measurement units as booleans, a profile timestamp, the latest known application version and
 * a one-shot new-install flag. Every setter writes through the shared editor and commits at once,
 * so the value is saved before the call returns. The current language comes from the default
 * Locale, not from preferences.
 */
package com.rensavel.weathereyeandroid.core.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.rensavel.WeatherEyeAndroid.core.preferences.AppSharedPreferences;

import java.util.Locale;

public class Setting implements ISetting {

	protected static final String KEY_PROFILE_TIMESTAMP = "tsWeatherProfile";
	
	protected static final String KEY_MEASUREMENT_UNIT = "systemSelectorLeftSelected";
	protected static final String DEFAULT_MEASUREMENT_UNIT = "metric";
	
	protected static final String KEY_TEMPERATURE_UNIT = "tempSelectorLeftSelected";
	protected static final String DEFAULT_TEMPERATURE_UNIT = "f";
	
	protected static final String KEY_IS_NEW_INSTALL = "TWNNewInstall";
	protected static final boolean DEFAULT_IS_NEW_INSTALL = true;
	
	protected static final String KEY_LATEST_APPLICATION_VERSION = "latestApplicationVersion";
	
	protected static final String DEFAULT_LANGUAGE = "en-CA";
	
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor sharedPreferencesEditor;

	public Setting(Context context) {
        AppSharedPreferences appSharedPreferences = new AppSharedPreferences(context);
		this.sharedPreferences = appSharedPreferences.getSharedPreferences();
		this.sharedPreferencesEditor = appSharedPreferences.getEditor();
	}
	
	@Override
	public boolean getAndResetNewInstallStatus() {
		// The flag reads true until the first call writes false, so the first caller gets true and
		// every later call, even after a restart, gets false.
		boolean isNewInstall = sharedPreferences.getBoolean(KEY_IS_NEW_INSTALL, DEFAULT_IS_NEW_INSTALL);
		sharedPreferencesEditor.putBoolean(KEY_IS_NEW_INSTALL, false);
		sharedPreferencesEditor.commit();
		return isNewInstall;
	}

	@Override
	public String getCurrentApplicationVersion() {
		return Build.VERSION.RELEASE;
	}

	@Override
	public String getCurrentLanguage() {
		// Gives the three-letter ISO 639 code, for example eng or fra, not the two-letter form.
		return Locale.getDefault().getISO3Language();
	}
	
	@Override
	public String getLatestApplicationVersion() {
		// Empty string until setLatestApplicationVersion has stored a value.
		return sharedPreferences.getString(KEY_LATEST_APPLICATION_VERSION, "");
	}

	@Override
	public long getProfileTimestamp() {
		return sharedPreferences.getLong(KEY_PROFILE_TIMESTAMP, 0L);
	}

	@Override
	public Temperature getTemperature() {
		// The unit is kept as a boolean where true means Celsius; an unset key reads true, so a
		// fresh install reports Celsius.
		boolean isCelcius = sharedPreferences.getBoolean(KEY_TEMPERATURE_UNIT, true);
		return (isCelcius) ? Temperature.Celcius : Temperature.Fahrenheit;
	}
	
	@Override
	public Unit getUnit() {
        // True means metric and is also the value for an unset key, so with nothing saved the
        // result is Metric.
        boolean isUnitMetric = sharedPreferences.getBoolean(KEY_MEASUREMENT_UNIT, true);
		return (isUnitMetric) ? Unit.Metric : Unit.Imperial;
	}
	
	@Override
	public void setLatestApplicationVersion(String latestApplicationVersion) {
		sharedPreferencesEditor.putString(KEY_LATEST_APPLICATION_VERSION, latestApplicationVersion);
		sharedPreferencesEditor.commit();
	}

	@Override
	public void setProfileTimestamp(long weatherProfileTimestamp) {
		sharedPreferencesEditor.putLong(KEY_PROFILE_TIMESTAMP, weatherProfileTimestamp);
		sharedPreferencesEditor.commit();
	}

	@Override
	public void setTemperature(Temperature temperature) {
		// Any value other than Celcius, null included, is stored as false and read back as
		// Fahrenheit.
		boolean isCelcius = (temperature == Temperature.Celcius);
		sharedPreferencesEditor.putBoolean(KEY_TEMPERATURE_UNIT, isCelcius);
		sharedPreferencesEditor.commit();
	}

	@Override
	public void setUnit(Unit unit) {
		// Any unit other than Metric, null included, is stored as false and read back as Imperial.
		boolean isUnitMetric = (unit == Unit.Metric);
		sharedPreferencesEditor.putBoolean(KEY_MEASUREMENT_UNIT, isUnitMetric);
		sharedPreferencesEditor.commit();
	}
}
