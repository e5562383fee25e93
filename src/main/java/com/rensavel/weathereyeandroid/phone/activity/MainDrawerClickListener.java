/*
 * Click listener that the screen attaches to both drawer containers; it keeps the screen, but its
 * onClick takes no action.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.view.View;

class MainDrawerClickListener implements View.OnClickListener {

    private final MainDrawerScreen screen;

    MainDrawerClickListener(MainDrawerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {

    }
}
