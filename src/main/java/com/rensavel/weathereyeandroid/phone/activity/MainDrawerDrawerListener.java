/*
 * Reacts to the screen's two drawers opening, closing and sliding by writing the screen's shared
 * drawerClosed and refreshPending fields, telling the side menu, and reporting which drawer opened
 * to analytics. It works hand in hand with MainDrawerScreen.refreshAds, which sets refreshPending
 * instead of loading an ad while either drawer is open; onDrawerClosed then performs that deferred
 * load.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.rensavel.WeatherEyeAndroid.core.analytics.Analytics;
import com.rensavel.WeatherEyeAndroid.core.analytics.AnalyticsEvent;
import com.rensavel.WeatherEyeAndroid.core.analytics.AnalyticsPageName;

class MainDrawerDrawerListener implements DrawerLayout.DrawerListener {

    private final MainDrawerScreen screen;

    MainDrawerDrawerListener(MainDrawerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDrawerClosed(View view) {
            screen.drawerClosed = true;

            // Only the location container's closing is forwarded to the side menu; the other
            // drawer closing skips it.
            if (view.equals(screen.locationContainer)) {
                screen.sideMenu.onDrawerClosed();
            }

            // The flag is cleared before refreshAds runs, because refreshAds sets it again if the
            // other drawer is still open.
            if (screen.refreshPending) {
                screen.refreshPending = false;
                screen.refreshAds();
            }
        }

    @Override
    public void onDrawerOpened(View view) {
            screen.drawerClosed = false;

            // The opened side is found by asking the layout, not from the view argument; the START
            // drawer is tracked as the menu and the END drawer as settings, each as a screen and a
            // page view.
            if (screen.drawerLayout.isDrawerOpen(Gravity.START)) {
                screen.sideMenu.onDrawerOpened();
            /* Analytics */
                Analytics.trackScreen(new AnalyticsEvent()
                        .put("Location", screen.currentLocation)
                        .put("PageName", "dashboard: main")
                        .put("Product", "Dashboard"));

                Analytics.trackPageView(new AnalyticsEvent()
                        .put("Location", screen.currentLocation)
                        .put("PageName", AnalyticsPageName.build(screen.currentLocation, "menu", null, false))
                        .put("Product", "menu"));

            } else if (screen.drawerLayout.isDrawerOpen(Gravity.END)) {
            /* Analytics */
                Analytics.trackScreen(new AnalyticsEvent()
                        .put("Location", screen.currentLocation)
                        .put("PageName", "settings: main")
                        .put("Product", "Setting"));

                Analytics.trackPageView(new AnalyticsEvent()
                        .put("Location", screen.currentLocation)
                        .put("PageName", AnalyticsPageName.build(screen.currentLocation, "settings", "index", false))
                        .put("Product", "settings")
                        .put("SubProduct", "index"));
            }
        }

    @Override
    public void onDrawerSlide(View view, float v) {
            // Any movement, including a drag that is later abandoned, marks the drawers as not
            // closed until the idle state recomputes the flag.
            screen.drawerClosed = false;
        }

    @Override
    public void onDrawerStateChanged(int state) {
            if (state == DrawerLayout.STATE_IDLE) {
                // Example: a drag released short of opening settles to idle with both sides
                // closed, so drawerClosed returns to true.
                screen.drawerClosed = !screen.drawerLayout.isDrawerOpen(Gravity.START) && !screen.drawerLayout.isDrawerOpen(Gravity.END);
            }
        }
}
