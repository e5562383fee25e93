/*
 * Aliases the CA and US city location hint strings as first and second.
 */
package resources.ids;

import com.rensavel.WeatherEyeAndroid.R;

public abstract class StringResIds {
    public static final int stringFirst = R.string.mf_city_location_hint_combobox_CA;
    public static final int stringSecond = R.string.mf_city_location_hint_combobox_US;
}
