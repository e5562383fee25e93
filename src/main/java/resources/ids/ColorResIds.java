/*
 * Aliases two color resource ids under generic primary and secondary names.
 */
package resources.ids;

import com.rensavel.WeatherEyeAndroid.R;

public abstract class ColorResIds {
    public static final int primaryColor = R.color.colorCarbon;
    public static final int secondaryColor = R.color.secondaryTextColor;
}
