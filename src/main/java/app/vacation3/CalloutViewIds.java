package app.vacation3;

import com.rensavel.WeatherEyeAndroid.R;

/**
 * View ids used by the vacation callout.
 */
public abstract class CalloutViewIds {
    /**
     * These copy generated R ids, so renaming the resources means updating both values.
     */
    public static final int calloutId = R.id.callout;
    public static final int bannerId = R.id.banner;
}
