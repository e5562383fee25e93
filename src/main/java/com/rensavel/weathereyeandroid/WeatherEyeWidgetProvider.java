/*
 * Draws home-screen weather widgets, each tied to a stored city entry, from that city's record and
 * weather summary. The system's onUpdate, the static updateWidgets/updateWidgetsById entry points
 * and the custom initialize broadcast in onReceive each either end in updateWidgetView, which
 * builds the whole widget in one RemoteViews, or show a failure layout. Every path derives a
 * language index from the locale (0 for French, 1 otherwise) and reads the Celsius flag from the
 * shared preferences file, which also holds the roaming city id. Within one pass, a map keyed by
 * city id lets widgets that share a city reuse one loaded summary.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import java.util.HashMap;
import java.util.Locale;

public class WeatherEyeWidgetProvider extends AppWidgetProvider {
	/**
	 * Broadcast action that onReceive matches exactly to start a widget's initialization.
	 */
	public static String initializeWidgetAction = "com.rensavel.WeatherEyeAndroid.WeatherEyeWidgetProvider.INITIALIZEWIDGET";
	
	/**
	 * Draws nothing when the lookup returns null or an empty array.
	 */
	public static void updateWidgetsById(Context context, int appWidgetId) {
		// Are there any widget entries for this id?
		LocationUtils[] addresses = LocationUtils.findEntries(context, appWidgetId);
		int numCities = (addresses != null) ? addresses.length : 0;
		if (numCities > 0) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			WeatherEyeWidgetProvider.updateWidgets(context, appWidgetManager, addresses);
		}
	}

	/**
	 * Used whenever the city record for a widget cannot be loaded.
	 */
	public static void showCityFailure(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
		RemoteViews updateViews;
		Resources res = context.getResources();
		updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_failure);
		updateViews.setTextViewText(R.id.tv_widgetfailure, res.getString(R.string.widget_city_failure));
		appWidgetManager.updateAppWidget(appWidgetId, updateViews);
	}

	/**
	 * Builds a fresh widget_main layout and pushes it in a single updateAppWidget call, so every
	 * view must be set on every path. wSummary is dereferenced without a null check, so callers
	 * must pass a non-null summary; city may be null, in which case the name, icon and click
	 * handler are left unset.
	 */
	private static void updateWidgetView(Context context, AppWidgetManager appWidgetManager, int appWidgetId, City city, WeatherSummary wSummary, int languageIndex, boolean isCelsius) {
		RemoteViews updateViews;
		Resources res = context.getResources();
		updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_main);
		
		if (city != null) {
			// Database cities and cities without a postal code show their display name; otherwise
			// the formatted address is shown.
			updateViews.setTextViewText(R.id.tv_widget_cityname, (city.isFromDatabase() || !city.hasPostalCode()) ? city.getDisplayName(languageIndex) : city.getFormattedAddress(languageIndex));
			
			// Icon priority: a database city first, then a postal-code city, then the location
			// type.
			if (city.isFromDatabase())
				updateViews.setImageViewResource(R.id.iv_widget_citytype, R.drawable.widget_location_gps);
			else if (city.hasPostalCode())
				updateViews.setImageViewResource(R.id.iv_widget_citytype, R.drawable.widget_location_pointcast);
			else 
			{
				switch(city.getLocationType())
				{
					case PARK:
						updateViews.setImageViewResource(R.id.iv_widget_citytype, R.drawable.widget_location_park);
						break;
					case SCHOOL:
						updateViews.setImageViewResource(R.id.iv_widget_citytype, R.drawable.widget_location_school);
						break;
					case CITY:
						updateViews.setImageViewResource(R.id.iv_widget_citytype, R.drawable.widget_location_building);
						break;
					case AIRPORT:
						updateViews.setImageViewResource(R.id.iv_widget_citytype, R.drawable.widget_location_airport);
						break;
					default:
						// Any other location type removes the icon with GONE so it takes no space.
						updateViews.setImageViewBitmap(R.id.iv_widget_citytype, null);
						updateViews.setViewVisibility(R.id.iv_widget_citytype, View.GONE);
						break;
				}
			}
			
			Intent openApp = new Intent(context, StartupScreen.class);
			openApp.putExtra("CITY", city);
			openApp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Using the widget id as the request code gives each widget its own PendingIntent.
			// Android treats intents that differ only in extras as the same, so with one shared
			// code FLAG_UPDATE_CURRENT would make every widget open the last city set.
			updateViews.setOnClickPendingIntent(R.id.rl_widgetmain, PendingIntent.getActivity(context, appWidgetId, openApp, PendingIntent.FLAG_UPDATE_CURRENT));
		}
		
		CurrentCondition observation = wSummary.getObservation();
		if (observation != null) {
			WeatherIcon wi = null;
			Integer temperature = observation.getTemperature();
			if (observation.getConditionCode() != null)
				wi = (WeatherIcon) ConditionDescriptorMap.map.get(observation.getConditionCode());
			
			if (wi != null) {
				updateViews.setImageViewResource(R.id.iv_widget_currentcondition, wi.iconResId);
				updateViews.setTextViewText(R.id.tv_widget_condition, (languageIndex == 0) ? wi.frenchDescription : wi.englishDescription);
			} else {
				updateViews.setImageViewResource(R.id.iv_widget_currentcondition, R.drawable.icontwentyseven);
				updateViews.setTextViewText(R.id.tv_widget_condition, "");
			}
			
			if (temperature != null) {
				// When the preference is not Celsius, the value goes through
				// UnitConverter.celsiusToFahrenheit before display, and the unit label switches to
				// °F.
				if (!isCelsius)
					temperature = UnitConverter.celsiusToFahrenheit(temperature);
				updateViews.setTextViewText(R.id.tv_widget_temperature, temperature.toString());
				updateViews.setViewVisibility(R.id.tv_widget_temperature_unit, View.VISIBLE);
				updateViews.setTextViewText(R.id.tv_widget_temperature_unit, isCelsius ? "°C" : "°F");
			} else {
				updateViews.setTextViewText(R.id.tv_widget_temperature, res.getString(R.string.not_available));
				// With no temperature the unit label is removed so only the not-available text
				// shows.
				updateViews.setViewVisibility(R.id.tv_widget_temperature_unit, View.GONE);
				updateViews.setTextViewText(R.id.tv_widget_temperature_unit, "");
			}
		} else {
			updateViews.setImageViewResource(R.id.iv_widget_currentcondition, R.drawable.icontwentyseven);
			updateViews.setTextViewText(R.id.tv_widget_condition, "");
			updateViews.setTextViewText(R.id.tv_widget_temperature, res.getString(R.string.not_available));
			updateViews.setViewVisibility(R.id.tv_widget_temperature_unit, View.GONE);
			updateViews.setTextViewText(R.id.tv_widget_temperature_unit, "");
		}
		
		int nEcWarnings = wSummary.getEcWarningCount();
		int nAwWarnings = wSummary.getAwWarningCount();
		int nSwWarnings = wSummary.getSwWarningCount();
		String warningText = wSummary.getWarningText();
		
		// Icon priority is EC, then AW, then SW. For example, counts 0, 2 and 1 show the AW icon.
		// A null warning text shows the not-available string.
		if (nEcWarnings > 0 || nAwWarnings > 0 || nSwWarnings > 0) {
			if (nEcWarnings > 0) {
				updateViews.setImageViewResource(R.id.iv_widget_warning, R.drawable.widget_warning_ec);
			} else if (nAwWarnings > 0) {
				updateViews.setImageViewResource(R.id.iv_widget_warning, R.drawable.widget_warning_aw);
			} else if (nSwWarnings > 0) {
				updateViews.setImageViewResource(R.id.iv_widget_warning, R.drawable.widget_warning_sw);
			}
			
			updateViews.setTextViewText(R.id.tv_widget_warning, (warningText != null) ? warningText : res.getString(R.string.not_available));
			
			updateViews.setViewVisibility(R.id.rl_widget_warning, View.VISIBLE);
			// INVISIBLE, unlike GONE, keeps the footer's space in the layout while the warning row
			// is shown.
			updateViews.setViewVisibility(R.id.ll_widget_footer, View.INVISIBLE);
			
		} else {
			updateViews.setViewVisibility(R.id.ll_widget_footer, View.VISIBLE);
			updateViews.setViewVisibility(R.id.rl_widget_warning, View.GONE);
		}
		
		appWidgetManager.updateAppWidget(appWidgetId, updateViews);
	}

	/**
	 * Null entries in the array are skipped, and a null array draws nothing.
	 */
	public static void updateWidgets(Context context, AppWidgetManager appWidgetManager, LocationUtils[] addresses) {
		String locale = Locale.getDefault().getISO3Language();
		int languageIndex;
		// ISO3 codes "fra" and "fre" give index 0. For example, "eng" gives 1.
		if (locale.matches("fr[ae]")) {
			languageIndex = 0;
		} else {
			languageIndex = 1;
		}
		
		SharedPreferences preferences = context.getSharedPreferences(context.getResources().getString(R.string.weather_eye_android_preferences_name), Context.MODE_PRIVATE);
		// Celsius is the default when the key has never been written.
		boolean isCelsius = preferences.getBoolean("tempSelectorLeftSelected", true);
		
		ForecastLoader forecastLoader = ForecastLoader.getInstance(languageIndex, context);

		int numCities = (addresses != null) ? addresses.length : 0;
		HashMap<Integer, WeatherSummary> wSummaries = new HashMap<Integer, WeatherSummary>();
		for (int i=0; i<numCities; i++) {
			LocationUtils address = addresses[i];
			if (address != null) {
				int appWidgetId = address.getAppWidgetId();
				int cityId = address.getCityId();
		
				// Retrieve city information from our database
				City city = (address.isRoaming()) ? City.loadRoaming(context, cityId) : City.load(context, cityId, CitySource.MANUAL);
				if (city == null) {
					WeatherEyeWidgetProvider.showCityFailure(context, appWidgetManager, appWidgetId);
				} else {
					// Retrieve weather summary for this city; use cache to avoid redundant lookups
					WeatherSummary wSummary = null;
					// A second widget on the same city reuses the first summary. Since HashMap
					// stores null values, a null summary is cached too and not reloaded in this
					// pass.
					if (wSummaries.containsKey(cityId)) {
						wSummary = wSummaries.get(cityId);
					} else {
						wSummary = LocationUtils.loadWeatherSummary(context, forecastLoader, cityId, languageIndex);
					}
					if (!wSummaries.containsKey(cityId)) {
						wSummaries.put(cityId, wSummary);
					}
		
					WeatherEyeWidgetProvider.updateWidgetView(context, appWidgetManager, appWidgetId, city, wSummary, languageIndex, isCelsius);
				}
			}
		}
	}

	/**
	 * Deletes the stored city association keyed by each removed widget id. Exceptions are
	 * swallowed so one failed delete does not stop the others or the super call.
	 */
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		// Remove the city association of each deleted widget
		for (int appWidgetId : appWidgetIds) {
			try {
				context.getContentResolver().delete(ContentUris.withAppendedId(CityUris2.CONTENT_URI, appWidgetId), null, null);
			} catch (Exception e) { }
		}
		super.onDeleted(context, appWidgetIds);
	}

	/**
	 * Runs when the last widget is removed. The alarm is cancelled only when no roaming city id is
	 * stored (value below 0). cancel matches only a PendingIntent with the same component, action
	 * and request code, so these must agree with the code that schedules the timer.
	 */
	@Override
	public void onDisabled(Context context) {
		// Stop the system timer unless a roaming city is still set
		int roamingCityId = context.getSharedPreferences(context.getResources().getString(R.string.weather_eye_android_preferences_name), Context.MODE_PRIVATE).getInt("ROAMINGCITY", -1);
		if (roamingCityId < 0) {
			AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(context, WeatherEyeServices.class);
			intent.setAction("WeatherEyeServices_system_timer");
			PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			alarmManager.cancel(pendingIntent);
		}
		super.onDisabled(context);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Calling super first lets standard widget broadcasts reach onUpdate, onDeleted and
		// onDisabled before the custom action is checked.
		super.onReceive(context, intent);
		String action = intent.getAction();
		if (initializeWidgetAction.equals(action)) {
			Bundle extras = intent.getExtras();
			// Retrieve city id and app widget id from extras
			if (extras != null) {
				int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
				int cityId = extras.getInt("CITY_ID", -1);
				// A city id of 0 stands for the roaming city
				boolean isRoaming = (cityId == 0);
				if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
					RemoteViews updateViews;
					// The loading layout is shown at once, before any database or network work.
					updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_loading);
					AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
					appWidgetManager.updateAppWidget(appWidgetId, updateViews);
					
					// Retrieve city information from database
					if (cityId == 0) {
						// Gives -1 when no roaming city has been stored.
						cityId = context.getSharedPreferences(context.getResources().getString(R.string.weather_eye_android_preferences_name), Context.MODE_PRIVATE).getInt("ROAMINGCITY", -1);
					}
					
					City city = isRoaming ? City.loadRoaming(context, cityId) : City.load(context, cityId, CitySource.MANUAL);
					if (city != null) {

						String locale = Locale.getDefault().getISO3Language();
						int languageIndex;
						if (locale.matches("fr[ae]")) {
							languageIndex = 0;
						} else {
							languageIndex = 1;
						}

						ForecastLoader forecastLoader = ForecastLoader.getInstance(languageIndex, context);
						String[] projection = {"dtGMT" };
						// Reads only the observation timestamp for this city. The cursor is closed
						// in finally even if reading fails.
						Cursor cityCursor = context.getContentResolver().query(ContentUris.withAppendedId(ObservationTable.CONTENT_URI, cityId), projection, null, null, null);
						long dateTime = System.currentTimeMillis();
						long lastUpdate = 0;

						try {
							int dateIdx = cityCursor.getColumnIndex("dtGMT");
							// An empty cursor leaves lastUpdate at 0, so the age is the whole
							// current time and always exceeds the expiry, which forces a load.
							if (cityCursor.moveToFirst())
								lastUpdate = cityCursor.getLong(dateIdx);
						} finally {
							cityCursor.close();
						}

						// If we're missing observation data (first run or expired), fire off data loader service
						if (forecastLoader != null && (dateTime - lastUpdate) > (forecastLoader.getSettings("observation").expirySeconds*1000)) {
							Intent startupService = new Intent(context, WeatherEyeServices.class);
							startupService.setAction("WeatherEyeServices_data");
							startupService.putExtra("DATA_CITYID", cityId);
							context.startService(startupService);
						} else {
							String locale2 = Locale.getDefault().getISO3Language();
							int languageIndex2;
							if (locale2.matches("fr[ae]")) {
								languageIndex2 = 0;
							} else {
								languageIndex2 = 1;
							}
							SharedPreferences preferences = context.getSharedPreferences(context.getResources().getString(R.string.weather_eye_android_preferences_name), Context.MODE_PRIVATE);
							boolean isCelsius = preferences.getBoolean("tempSelectorLeftSelected", true);
							
							WeatherSummary wSummary = (city != null) ? LocationUtils.loadWeatherSummary(context, forecastLoader, city.getId(), languageIndex2) : null;
							WeatherEyeWidgetProvider.updateWidgetView(context, AppWidgetManager.getInstance(context), appWidgetId, city, wSummary, languageIndex2, isCelsius);
						}

					} else {
						WeatherEyeWidgetProvider.showCityFailure(context, AppWidgetManager.getInstance(context), appWidgetId);
					}
					
					// Fire off timer service to ensure we'll be updating
					Intent startupService = new Intent(context, WeatherEyeServices.class);
					startupService.setAction("WeatherEyeServices_system_timer");
					context.startService(startupService);
				}
			}
		}
	}
	
	/**
	 * Widget ids from the system are resolved through getEntry. An id with no stored entry gets
	 * the data-failure message, which differs from the city-failure one.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		String locale = Locale.getDefault().getISO3Language();
		int languageIndex;
		if (locale.matches("fr[ae]")) {
			languageIndex = 0;
		} else {
			languageIndex = 1;
		}
		
		SharedPreferences preferences = context.getSharedPreferences(context.getResources().getString(R.string.weather_eye_android_preferences_name), Context.MODE_PRIVATE);
		boolean isCelsius = preferences.getBoolean("tempSelectorLeftSelected", true);
		
		ForecastLoader forecastLoader = ForecastLoader.getInstance(languageIndex, context);

		// For each widget that needs an update, fetch city id and update view
		final int nWidgets = appWidgetIds.length;
		HashMap<Integer, WeatherSummary> wSummaries = new HashMap<Integer, WeatherSummary>();
		for (int i=0; i<nWidgets; i++) {
			int appWidgetId = appWidgetIds[i];
			LocationUtils address = LocationUtils.getEntry(context, appWidgetId);
			if (address != null) {
				// Retrieve city information from our database
				City city = (address.isRoaming()) ? City.loadRoaming(context, address.getCityId()) : City.load(context, address.getCityId(), CitySource.MANUAL);
				if (city == null) {
					WeatherEyeWidgetProvider.showCityFailure(context, appWidgetManager, appWidgetId);
				} else {
					// Retrieve weather summary for this city; use cache to avoid redundant lookups
					int cityId = city.getId();
					WeatherSummary wSummary = null;
					
					if (wSummaries.containsKey(cityId)) {
						wSummary = wSummaries.get(cityId);
					} else {
						wSummary = LocationUtils.loadWeatherSummary(context, forecastLoader, cityId, languageIndex);
					}
					if (!wSummaries.containsKey(cityId)) {
						wSummaries.put(cityId, wSummary);
					}

					WeatherEyeWidgetProvider.updateWidgetView(context, appWidgetManager, appWidgetId, city, wSummary, languageIndex, isCelsius);
				}
			} else {
				RemoteViews updateViews;
				updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_failure);
				updateViews.setTextViewText(R.id.tv_widgetfailure, context.getResources().getString(R.string.widget_data_failure));
				appWidgetManager.updateAppWidget(appWidgetId, updateViews);
			}
		}		
	}

}
