/*
 * Dagger module that builds the widget feature's collaborators. Most methods null-check every
 * argument and then construct a new object, so each call yields a fresh instance. The exceptions
 * are provideAppWidgetManager and provideWidgetModelDao, which return objects obtained from the
 * platform or the database. Some dependencies are created here rather than injected: a new
 * DispatcherProvider in provideWidgetInteractor, IntentFactory in provideBatteryInteractor, and
 * RemoteViewsFactory in provideLocationPermissionHelper. The static factory classes in this
 * package call these methods and reject a null result.
 */
package widget.di;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.work.WorkManager;

import app.analytics3.RemoteConfigManager;
import app.core.DispatcherProvider;
import app.core.TimeProvider;
import app.di4.AdvancedLocationManager;
import app.observation.ObservationDisplayMapper;
import app.permissions2.BackgroundLabelProvider;
import app.permissions2.LocationPermissionChecker;
import app.sdk.SdkVersionProvider;
import app.serialization.CountryResolver;
import app.startup2.IntentFactory;
import app.startup2.NetworkPowerState;
import app.ui.system.RemoteViewsFactory;
import app.weather.feed.ObservationFeedFetcher;
import app.widget.SaverSettingsIntentFactory;
import app.widget.WeatherWidgetController;
import app.widget.WidgetManager;
import app.widget.work.WidgetWorkScheduler;
import app.widget2.WeatherWidgetRemoteViews;
import alerts.AlertsInteractor;
import com.rensavel.android.common.configuration.model.WidgetRemoteConfig;
import com.rensavel.android.common.data.database.TwnDatabase;
import com.rensavel.android.features.widget.model.WidgetModelDao;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import news.config.WelleTroLoader;
import weather.HourlyDataFetcher;

public final class WidgetModule {

    /**
     * Builds a scheduler around WorkManager plus the remote config, so scheduling decisions can
     * consult remote settings.
     */
    public WidgetWorkScheduler provideWidgetWorkManager(Context context, RemoteConfigManager remoteConfigInteractor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        // The application context is used, so the Context passed in, even an activity, is not what
        // WorkManager is initialised from.
        WorkManager workManager = WorkManager.getInstance(context.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context.applicationContext)");
        return new WidgetWorkScheduler(workManager, remoteConfigInteractor);
    }

    public AppWidgetManager provideAppWidgetManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(appWidgetManager, "getInstance(context)");
        return appWidgetManager;
    }

    /**
     * Eleven injected dependencies go straight into WidgetManager. A twelfth argument, the typed
     * WidgetRemoteConfig, is derived from remoteConfigInteractor rather than injected.
     */
    public WidgetManager provideWidgetInteractor(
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
        Intrinsics.checkNotNullParameter(observationInteractor, "observationInteractor");
        Intrinsics.checkNotNullParameter(hourlyInteractor, "hourlyInteractor");
        Intrinsics.checkNotNullParameter(alertsInteractor, "alertsInteractor");
        Intrinsics.checkNotNullParameter(welleTroInteractor, "welleTroInteractor");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(widgetModelDao, "widgetModelDao");
        Intrinsics.checkNotNullParameter(widgetWorkManager, "widgetWorkManager");
        Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(currentWeatherMapper, "currentWeatherMapper");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        return new WidgetManager(
                observationInteractor,
                hourlyInteractor,
                alertsInteractor,
                welleTroInteractor,
                appLocale,
                widgetModelDao,
                new DispatcherProvider(),
                widgetWorkManager,
                advancedLocationManager,
                timeProvider,
                currentWeatherMapper,
                remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(WidgetRemoteConfig.class)));
    }

    public SaverSettingsIntentFactory provideBatteryInteractor(
            NetworkPowerState batteryDataSaverUtil, 
            SdkVersionProvider sdkVersionProvider) {
        Intrinsics.checkNotNullParameter(batteryDataSaverUtil, "batteryDataSaverUtil");
        Intrinsics.checkNotNullParameter(sdkVersionProvider, "sdkVersionProvider");
        // IntentFactory is created here rather than injected, so it cannot be swapped through the
        // graph.
        return new SaverSettingsIntentFactory(batteryDataSaverUtil, sdkVersionProvider, new IntentFactory());
    }

    public WidgetModelDao provideWidgetModelDao(TwnDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // The DAO comes from the database instance, so its lifetime and threading follow whatever
        // the database provides.
        return database.widgetModelDao();
    }

    /**
     * Builds the controller that fetches and maps weather data for widgets. It takes its
     * DispatcherProvider from the graph, whereas provideWidgetInteractor makes its own.
     */
    public WeatherWidgetController provideWidgetUpdater(
            ObservationFeedFetcher observationInteractor,
            HourlyDataFetcher hourlyInteractor,
            AlertsInteractor alertsInteractor,
            WelleTroLoader welleTroInteractor,
            CountryResolver appLocale,
            ObservationDisplayMapper currentWeatherMapper,
            DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(observationInteractor, "observationInteractor");
        Intrinsics.checkNotNullParameter(hourlyInteractor, "hourlyInteractor");
        Intrinsics.checkNotNullParameter(alertsInteractor, "alertsInteractor");
        Intrinsics.checkNotNullParameter(welleTroInteractor, "welleTroInteractor");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(currentWeatherMapper, "currentWeatherMapper");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        // The constructor order differs from this method's parameters: currentWeatherMapper goes
        // second, right after observationInteractor.
        return new WeatherWidgetController(
                observationInteractor, 
                currentWeatherMapper, 
                hourlyInteractor, 
                alertsInteractor, 
                welleTroInteractor, 
                appLocale,
                dispatcherProvider);
    }

    public WeatherWidgetRemoteViews provideLocationPermissionHelper(
            LocationPermissionChecker locationPermissionInteractor,
            BackgroundLabelProvider permissionLabelProvider) {
        Intrinsics.checkNotNullParameter(locationPermissionInteractor, "locationPermissionInteractor");
        Intrinsics.checkNotNullParameter(permissionLabelProvider, "permissionLabelProvider");
        // RemoteViewsFactory is created fresh per call; the two permission collaborators come from
        // the graph.
        return new WeatherWidgetRemoteViews(new RemoteViewsFactory(), locationPermissionInteractor, permissionLabelProvider);
    }
}
