/*
 * Sets the provider name to "TwoByOneWidgetProvider" on each received broadcast, then runs the
 * shared WidgetProvider handling.
 */
package com.rensavel.weathereyeandroid.unified.widget;

import android.content.Context;
import android.content.Intent;

public class TwoByOneWidgetProvider extends WidgetProvider 
{
	@Override
	public void onReceive(Context context, Intent intent)
    {
		this.setProviderName("TwoByOneWidgetProvider");
		super.onReceive(context, intent);
	}
}
