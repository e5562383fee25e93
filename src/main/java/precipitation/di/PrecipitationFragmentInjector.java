/*
 * Static setters that each write one dependency field of a FragmentPrecipitation: setDataSource
 * sets precipitationPresenter and setUnitSettings sets rxNavigationTracker.
 */
package precipitation.di;

import analytics2.FirebaseTracker;
import com.rensavel.android.features.weather.precipitation.view.FragmentPrecipitation;
import en.PrecipitationPresenter;

public abstract class PrecipitationFragmentInjector {
    public static void setDataSource(FragmentPrecipitation instance, PrecipitationPresenter precipitationPresenter) {
        instance.precipitationPresenter = precipitationPresenter;
    }

    public static void setUnitSettings(FragmentPrecipitation instance, FirebaseTracker rxNavigationTracker) {
        instance.rxNavigationTracker = rxNavigationTracker;
    }
}
