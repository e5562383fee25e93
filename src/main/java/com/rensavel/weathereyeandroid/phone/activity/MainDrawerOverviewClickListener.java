/*
 * Handles the header bar's overview button by asking the screen to navigate to the Overview page;
 * when that page is already shown, navigateTo only closes any open drawer.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.view.View;

import com.rensavel.WeatherEyeAndroid.phone.common.PageType;

class MainDrawerOverviewClickListener implements View.OnClickListener {

    private final MainDrawerScreen screen;

    MainDrawerOverviewClickListener(MainDrawerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
            screen.navigateTo(PageType.Overview, null);
        }

}
