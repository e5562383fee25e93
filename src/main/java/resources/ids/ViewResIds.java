/*
 * Aliases the main toolbar view id as viewId.
 */
package resources.ids;

import com.rensavel.WeatherEyeAndroid.R;

public abstract class ViewResIds {
    public static final int viewId = R.id.main_toolbar;
}
