/*
 * OK-button handler for dialogs from showDialog. Setting searchScreen.dialog back to null after
 * dismissing lets the next error or empty-result dialog appear.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.content.DialogInterface;

class SearchScreen$4 implements android.content.DialogInterface.OnClickListener {

	final SearchScreen searchScreen;

	SearchScreen$4(SearchScreen screen)
	{
		searchScreen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		searchScreen.dialog = null;
	}
}
