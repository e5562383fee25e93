/*
 * Static Dagger provision helper for WidgetManager. It forwards eleven dependencies, in the same
 * order, to WidgetModule.provideWidgetInteractor and throws if the module returns null. Callers do
 * not supply a DispatcherProvider or the widget remote config. The module creates the dispatcher
 * provider itself and reads the config out of the RemoteConfigManager passed here.
 */
package widget.di;

import app.analytics3.RemoteConfigManager;
import app.core.TimeProvider;
import app.di4.AdvancedLocationManager;
import app.observation.ObservationDisplayMapper;
import app.serialization.CountryResolver;
import app.weather.feed.ObservationFeedFetcher;
import app.widget.WidgetManager;
import app.widget.work.WidgetWorkScheduler;
import alerts.AlertsInteractor;
import com.rensavel.android.features.widget.model.WidgetModelDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import news.config.WelleTroLoader;
import weather.HourlyDataFetcher;

public abstract class WidgetInteractorFactory implements Factory {

    public static WidgetManager provideWidgetInteractor(
            WidgetModule module, 
            ObservationFeedFetcher observationInteractor, 
            HourlyDataFetcher hourlyInteractor, 
            AlertsInteractor alertsInteractor,
            WelleTroLoader welleTroInteractor, 
            CountryResolver appLocale, 
            WidgetModelDao widgetModelDao, 
            WidgetWorkScheduler widgetWorkManager, 
            AdvancedLocationManager advancedLocationManager,
            TimeProvider timeProvider,
            ObservationDisplayMapper currentWeatherMapper,
            RemoteConfigManager remoteConfigInteractor) {
        // The argument order mirrors the module's parameter list one-for-one. Every parameter has
        // a distinct type, so a reordering is caught at compile time rather than silently
        // miswiring.
        return (WidgetManager) Preconditions.checkNotNullFromProvides(module.provideWidgetInteractor(
                observationInteractor, 
                hourlyInteractor, 
                alertsInteractor, 
                welleTroInteractor, 
                appLocale, 
                widgetModelDao, 
                widgetWorkManager, 
                advancedLocationManager,
                timeProvider,
                currentWeatherMapper,
                remoteConfigInteractor));
    }
}
