/*
 * Aliases the time-bar panel layout resource id as layoutId.
 */
package resources.ids;

import com.rensavel.WeatherEyeAndroid.R;

public abstract class LayoutResIds {
    public static final int layoutId = R.layout.mf_timebar_panel;
}
