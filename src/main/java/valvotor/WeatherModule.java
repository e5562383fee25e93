/*
 * Constructs the weather screen's data and presentation objects. These are DiadApi-backed
 * repositories for observations, sunrise and sunset, and yesterday's highs and lows; the feed
 * fetchers that combine those with telemetry, locale and position inputs; a display mapper; and
 * the two view models built from them. Each method with object parameters checks every one for
 * null, naming it in the failure, before returning a new instance. Nothing is cached here, so
 * reuse depends on how callers scope the results. The factory classes in this package call these
 * methods and add a check that the result is not null.
 */
package valvotor;

import android.content.Context;

import app.analytics3.RemoteConfigManager;
import app.airquality.AirQualityRepository;
import app.bugs.BugForecastManager;
import app.callbacks.PlaybackCallbacks;
import app.conversion2.OverviewTestClickInteractor;
import app.core.DispatcherProvider;
import app.core.TimeProvider;
import app.location.PositionResolver;
import app.observation.CurrentWeatherViewModel;
import app.observation.ObservationDisplayMapper;
import app.reports.overview.OutdoorReportsViewModel;
import app.serialization.CountryResolver;
import app.settings4.UserSettingsHolder;
import app.telemetry2.StaleDataThresholds;
import app.telemetry2.TelemetryReporter;
import app.uv.UvContentManager;
import app.weather.feed.DiadHighLowFetcher;
import app.weather.feed.ObservationFeedFetcher;
import app.weather.feed.SunriseSunsetFeedFetcher;
import app.weather.feed.YesterdayHighLowFeedFetcher;
import app.weatherdata.ObservationRepository;
import app.weatherdata.SunriseSunsetRepository;
import app.weatherdata.YesterdayHighLowRepository;

import analytics3.AnalyticsTracker;
import analytics3.SingleClickTracker;

import inappreview.InAppReviewInteractor;

import com.rensavel.android.common.data.api.DiadApi;

import precipitation.PrecipitationInteractor;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import useragent.UserAgentProvider;

import reports.ReportBarColumnFactory;

import pollen.PollenInteractor;

import insights.WeatherInsightsTextInteractor;

public final class WeatherModule {

    /**
     * The mapper built here is the first dependency of the current-weather view model.
     */
    public final ObservationDisplayMapper provideCurrentWeatherMapper(Context context, TimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        return new ObservationDisplayMapper(context, timeProvider);
    }

    /**
     * Takes fourteen dependencies, including the mapper and feed fetchers produced by other
     * methods here. All are checked before construction, so a missing one fails before any view
     * model exists.
     */
    public final CurrentWeatherViewModel provideCurrentWeatherInteractor(ObservationDisplayMapper currentWeatherMapper, ObservationFeedFetcher observationInteractor, SunriseSunsetFeedFetcher sunriseSunsetInteractor, PrecipitationInteractor precipitationInteractor, YesterdayHighLowFeedFetcher yesterdayHighLowInteractor, CountryResolver appLocale, DispatcherProvider dispatcherProvider, AnalyticsTracker trackingManager, EventBus eventBus, InAppReviewInteractor inAppReviewInteractor, PlaybackCallbacks trackingPackage, RemoteConfigManager remoteConfigInteractor, DiadHighLowFetcher currentWeatherHighAndLowInteractor, WeatherInsightsTextInteractor weatherInsightsTextInteractor) {
        Intrinsics.checkNotNullParameter(currentWeatherMapper, "currentWeatherMapper");
        Intrinsics.checkNotNullParameter(observationInteractor, "observationInteractor");
        Intrinsics.checkNotNullParameter(sunriseSunsetInteractor, "sunriseSunsetInteractor");
        Intrinsics.checkNotNullParameter(precipitationInteractor, "precipitationInteractor");
        Intrinsics.checkNotNullParameter(yesterdayHighLowInteractor, "yesterdayHighLowInteractor");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(inAppReviewInteractor, "inAppReviewInteractor");
        Intrinsics.checkNotNullParameter(trackingPackage, "trackingPackage");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        Intrinsics.checkNotNullParameter(currentWeatherHighAndLowInteractor, "currentWeatherHighAndLowInteractor");
        Intrinsics.checkNotNullParameter(weatherInsightsTextInteractor, "weatherInsightsTextInteractor");
        // The constructor takes trackingManager and eventBus before dispatcherProvider, unlike the
        // parameter list above. Keep this mapping when editing either signature, because swapped
        // arguments of matching types would not be caught.
        return new CurrentWeatherViewModel(currentWeatherMapper, observationInteractor, sunriseSunsetInteractor, precipitationInteractor, yesterdayHighLowInteractor, appLocale, trackingManager, eventBus, dispatcherProvider, inAppReviewInteractor, trackingPackage, remoteConfigInteractor, currentWeatherHighAndLowInteractor, weatherInsightsTextInteractor);
    }

    /**
     * The repository built here is consumed by provideSunriseSunsetInteractor.
     */
    public final SunriseSunsetRepository provideDiadSunriseSunsetRepository(DiadApi diadApi) {
        Intrinsics.checkNotNullParameter(diadApi, "diadApi");
        return new SunriseSunsetRepository(diadApi);
    }

    /**
     * Same pattern for yesterday's highs and lows; the result feeds
     * provideYesterdayHighLowInteractor.
     */
    public final YesterdayHighLowRepository provideDiadYesterdayHighLowRepository(DiadApi diadApi) {
        Intrinsics.checkNotNullParameter(diadApi, "diadApi");
        return new YesterdayHighLowRepository(diadApi);
    }

    /**
     * Eight checked inputs are forwarded to the fetcher in declared order. The repository normally
     * comes from provideObservationRepository.
     */
    public final ObservationFeedFetcher provideObservationInteractor(ObservationRepository observationRepository, TelemetryReporter telemetryLogger, CountryResolver appLocale, UserSettingsHolder userSettingRepository, TimeProvider timeProvider, UserAgentProvider userAgentProvider, StaleDataThresholds staleThresholdProvider, PositionResolver positionInteractor) {
        Intrinsics.checkNotNullParameter(observationRepository, "observationRepository");
        Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(userSettingRepository, "userSettingRepository");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(userAgentProvider, "userAgentProvider");
        Intrinsics.checkNotNullParameter(staleThresholdProvider, "staleThresholdProvider");
        Intrinsics.checkNotNullParameter(positionInteractor, "positionInteractor");
        return new ObservationFeedFetcher(observationRepository, telemetryLogger, appLocale, userSettingRepository, timeProvider, userAgentProvider, staleThresholdProvider, positionInteractor);
    }

    /**
     * Returns a new repository per call, so callers that need one shared instance must scope it.
     */
    public final ObservationRepository provideObservationRepository(DiadApi diadApi) {
        Intrinsics.checkNotNullParameter(diadApi, "diadApi");
        return new ObservationRepository(diadApi);
    }

    /**
     * Ten checked dependencies feed the overview view model. reportsMapper normally comes from
     * provideReportsMapper.
     */
    public final OutdoorReportsViewModel provideOverviewInteractor(BugForecastManager bugReportInteractor, UvContentManager uvInteractor, PollenInteractor pollenInteractor, AirQualityRepository airQualityInteractor, DispatcherProvider dispatcherProvider, ReportBarColumnFactory reportsMapper, CountryResolver appLocale, AnalyticsTracker trackingManager, SingleClickTracker clickEventNoCounter, OverviewTestClickInteractor overviewTestClickInteractor) {
        Intrinsics.checkNotNullParameter(bugReportInteractor, "bugReportInteractor");
        Intrinsics.checkNotNullParameter(uvInteractor, "uvInteractor");
        Intrinsics.checkNotNullParameter(pollenInteractor, "pollenInteractor");
        Intrinsics.checkNotNullParameter(airQualityInteractor, "airQualityInteractor");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(reportsMapper, "reportsMapper");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
        Intrinsics.checkNotNullParameter(clickEventNoCounter, "clickEventNoCounter");
        Intrinsics.checkNotNullParameter(overviewTestClickInteractor, "overviewTestClickInteractor");
        return new OutdoorReportsViewModel(bugReportInteractor, uvInteractor, pollenInteractor, airQualityInteractor, dispatcherProvider, reportsMapper, appLocale, trackingManager, clickEventNoCounter, overviewTestClickInteractor, null, 1024, null);
    }

    /**
     * Has no inputs, so there is nothing to null-check; each call returns a new instance.
     */
    public final ReportBarColumnFactory provideReportsMapper() {
        return new ReportBarColumnFactory();
    }

    /**
     * The repository, telemetry reporter and position resolver are passed to the fetcher in
     * declared order.
     */
    public final SunriseSunsetFeedFetcher provideSunriseSunsetInteractor(SunriseSunsetRepository diadSunriseSunsetRepository, TelemetryReporter telemetryLogger, PositionResolver positionInteractor) {
        Intrinsics.checkNotNullParameter(diadSunriseSunsetRepository, "diadSunriseSunsetRepository");
        Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
        Intrinsics.checkNotNullParameter(positionInteractor, "positionInteractor");
        return new SunriseSunsetFeedFetcher(diadSunriseSunsetRepository, telemetryLogger, positionInteractor);
    }

    /**
     * Unlike the sunrise fetcher, this one also needs the locale resolver. All four inputs are
     * checked and then forwarded in declared order.
     */
    public final YesterdayHighLowFeedFetcher provideYesterdayHighLowInteractor(YesterdayHighLowRepository diadYesterdayHighLowRepository, TelemetryReporter telemetryLogger, CountryResolver appLocale, PositionResolver positionInteractor) {
        Intrinsics.checkNotNullParameter(diadYesterdayHighLowRepository, "diadYesterdayHighLowRepository");
        Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(positionInteractor, "positionInteractor");
        return new YesterdayHighLowFeedFetcher(diadYesterdayHighLowRepository, telemetryLogger, appLocale, positionInteractor);
    }
}
