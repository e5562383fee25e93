/*
 * Negative-button handler of the notification prompt. It logs the disable choice to analytics,
 * turns notifications off, and continues with the chosen location by posting
 * "SearchResultSelected". It does not touch searchScreen.dialog, because the prompt is not stored
 * in that field.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.content.DialogInterface;

import com.rensavel.WeatherEyeAndroid.core.analytics.Analytics;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.phone.helper.NotificationHelper;

class SearchScreen$5 implements android.content.DialogInterface.OnClickListener {

	final SearchScreen searchScreen;
	final LocationModel model;

	SearchScreen$5(SearchScreen screen, LocationModel loc)
	{
		searchScreen = screen;
		model = loc;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		Analytics.trackEvent("consumer notifications: disable", "consumer notifications: disable");
		NotificationHelper.setNotificationsEnabled(searchScreen.getContext(), false);
		searchScreen.openNextScreen("SearchResultSelected", model, null);
	}
}
