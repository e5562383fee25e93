/*
 * Aliases an AppCompat DayNight no-action-bar theme and the app widget container theme.
 */
package resources.styles;

import com.rensavel.WeatherEyeAndroid.R;

public abstract class StyleIds {
    public static final int styleFirst = R.style.Theme_AppCompat_DayNight_NoActionBar;
    public static final int styleSecond = R.style.AppWidgetContainerTheme;
}
