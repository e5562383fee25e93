/*
 * Positive-button handler of the notification prompt. It logs the enable choice and posts
 * "NotificationsWelcomeShow" with the chosen location instead of "SearchResultSelected".
 * Notifications are not switched on in this handler.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.content.DialogInterface;

import com.rensavel.WeatherEyeAndroid.core.analytics.Analytics;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;

class SearchScreen$6 implements android.content.DialogInterface.OnClickListener {

	final SearchScreen searchScreen;
	final LocationModel model;

	SearchScreen$6(SearchScreen screen, LocationModel loc)
	{
		searchScreen = screen;
		model = loc;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		Analytics.trackEvent("consumer notifications: enable", "consumer notifications: enable");
		searchScreen.openNextScreen("NotificationsWelcomeShow", model, null);
	}
}
