/*
 * Runnable that points notifications at the chosen LocationModel. SearchScreen posts it to a
 * Handler, so the update runs later from the message queue instead of inside onSearch.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.phone.helper.NotificationHelper;

class SearchScreen$2 implements Runnable {

	final SearchScreen searchScreen;
	final LocationModel model;
	
	SearchScreen$2(SearchScreen screen, LocationModel location)
	{
		searchScreen = screen;
		model = location;
	}

	@Override
	public void run()
	{
		NotificationHelper.updateNotificationLocation(searchScreen.context, model);
	}
}
