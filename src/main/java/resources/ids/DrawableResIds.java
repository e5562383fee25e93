/*
 * Aliases four drawable resource ids as first through fourth: two corner icons, a rain direction
 * arrow and an expand-less icon.
 */
package resources.ids;

import com.rensavel.WeatherEyeAndroid.R;

public abstract class DrawableResIds {
    public static final int iconFirst = R.drawable.nc_ic_corner_left_white;
    public static final int iconSecond = R.drawable.nc_ic_corner_right_white;
    public static final int iconThird = R.drawable.nc_rain_direction_arrow;
    public static final int iconFourth = R.drawable.mf_expand_less_white_24dp;
}
