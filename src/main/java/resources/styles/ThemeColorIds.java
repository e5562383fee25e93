/*
 * Aliases four theme color resource ids, primary through quaternary, under matching constant
 * names.
 */
package resources.styles;

import com.rensavel.WeatherEyeAndroid.R;

public abstract class ThemeColorIds {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorSecondary = R.color.colorSecondary;
    public static final int colorTertiary = R.color.colorTertiary;
    public static final int colorQuaternary = R.color.colorQuaternary;
}
