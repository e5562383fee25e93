package app.vacation3;

import com.rensavel.WeatherEyeAndroid.R;

/**
 * Layout ids used by the vacation pages.
 */
public abstract class LayoutIds {
    public static final int vacationIndexPageLayoutId = R.layout.vacation_index_page;
    /**
     * VacationUrlObserver passes this same layout to the web view as its loading indicator.
     */
    public static final int loadingIndicatorLayoutId = R.layout.vacation_index_page_loading_indicator;
}
