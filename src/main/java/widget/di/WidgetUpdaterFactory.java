/*
 * Static Dagger provision helper for WeatherWidgetController. It forwards seven dependencies,
 * including the DispatcherProvider, to WidgetModule.provideWidgetUpdater and throws if the module
 * returns null. The order here matches the module's parameter list. The module then reorders them
 * for the controller's constructor, so a change to either signature has to be mirrored in this
 * call.
 */
package widget.di;

import app.core.DispatcherProvider;
import app.observation.ObservationDisplayMapper;
import app.serialization.CountryResolver;
import app.weather.feed.ObservationFeedFetcher;
import app.widget.WeatherWidgetController;
import alerts.AlertsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import news.config.WelleTroLoader;
import weather.HourlyDataFetcher;

public abstract class WidgetUpdaterFactory implements Factory {
    public static WeatherWidgetController provideWidgetUpdater(
            WidgetModule module,
            ObservationFeedFetcher observationInteractor,
            HourlyDataFetcher hourlyInteractor,
            AlertsInteractor alertsInteractor,
            WelleTroLoader welleTroInteractor,
            CountryResolver appLocale,
            ObservationDisplayMapper currentWeatherMapper,
            DispatcherProvider dispatcherProvider) {
        return (WeatherWidgetController) Preconditions.checkNotNullFromProvides(module.provideWidgetUpdater(
                observationInteractor, 
                hourlyInteractor, 
                alertsInteractor, 
                welleTroInteractor, 
                appLocale, 
                currentWeatherMapper, 
                dispatcherProvider));
    }
}
