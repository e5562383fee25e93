/*
 * Toggles the end-side settings drawer when the header bar's settings button is clicked: a closed
 * drawer is opened and the launch is tracked as an analytics action, while an open one is closed
 * without tracking.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.view.Gravity;
import android.view.View;

import com.rensavel.WeatherEyeAndroid.core.analytics.Analytics;

class MainDrawerSettingsClickListener implements  View.OnClickListener {

    private final MainDrawerScreen screen;

    MainDrawerSettingsClickListener(MainDrawerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
            if (!screen.drawerLayout.isDrawerOpen(Gravity.END)) {
                screen.drawerLayout.openDrawer(Gravity.END);
                Analytics.trackAction("settings: launch button", "settings: launch button");
            } else {
                screen.drawerLayout.closeDrawer(Gravity.END);
            }
        }
}
