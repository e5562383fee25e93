/*
 * Click listener for the welcome screen's back button. Each click posts the screen's closed event
 * and does not finish the activity itself.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.view.View;

class NotificationsWelcomeScreen$1 implements View.OnClickListener {
	final NotificationsWelcomeScreen screen;

	NotificationsWelcomeScreen$1(NotificationsWelcomeScreen owner)
	{
		screen = owner;
	}

	@Override
	public void onClick(View v)
	{
		screen.sendClosedEvent();
	}
}
