/*
 * Turns the controller's style requests into concrete bar colors for one activity through
 * SystemBarsKt. It keeps a navigation bar color that only the dynamic style uses.
 */
package app.ui.system;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import com.rensavel.WeatherEyeAndroid.R;

public final class SystemBarsHelper
{
    private final Activity activity;
    private int navigationBarColor;
    
    private int statusBarColor;

    public SystemBarsHelper(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // This is the navigation color until setNavigationBarColor replaces it.
        navigationBarColor = activity.getColor(R.color.default_navigation_bar);
    }

    private final boolean isTabletLayout() {
        // Read from a boolean resource, so the answer can change with the configuration.
        return activity.getResources().getBoolean(R.bool.is_tablet);
    }

    public final void applyDefaultBars() {
        SystemBarsKt.setStatusBarColor2(activity, statusBarColor);
        SystemBarsKt.setNavBarDark(activity);
    }

    public final void applyDarkBars() {
        Activity activity = this.activity;
        SystemBarsKt.setStatusBarDark(activity);
        SystemBarsKt.setNavBarDark(activity);
    }

    public final void applyDynamicNavBar() {
        Activity activity = this.activity;
        // Passing true clears the light navigation flag, which gives light icons.
        SystemBarsKt.setNavBarColor(activity, navigationBarColor, true);
    }

    public final void applyThemeBars() {
        Activity activity = this.activity;
        // Under the theme style, tablets get dark bars; other layouts get light bars with dark
        // icons.
        if (isTabletLayout()) {
            SystemBarsKt.setStatusBarDark(activity);
            SystemBarsKt.setNavBarDark(activity);
        } else {
            SystemBarsKt.setStatusBarLight(activity);
            SystemBarsKt.setNavBarLight(activity);
        }
    }

    public final void setNavigationBarColor(int color) {
        // Only stores the color; nothing repaints until applyDynamicNavBar runs.
        navigationBarColor = color;
    }
}
