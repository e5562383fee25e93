/*
 * Builds three linked objects for the hourly forecast. A HourlyRepository is built over a DiadApi,
 * and a HourlyDataFetcher combines that repository with telemetry, locale, user-agent, time,
 * staleness-threshold and position services. A HourlyForecastViewModel is built on top of the
 * fetcher. Each method passes every argument with its parameter name to s_2.j before constructing
 * anything. The class has no fields, so calls share no state and each call returns a new object.
 */
package app.hourly.di;

import com.rensavel.android.common.data.api.DiadApi;

import app.callbacks.PlaybackCallbacks;
import app.core.TimeProvider;
import app.location.PositionResolver;
import app.telemetry2.StaleDataThresholds;
import app.telemetry2.TelemetryReporter;
import app.hourly.HourlyForecastViewModel;
import app.hourly.repository.HourlyRepository;
import app.serialization.AppLocale;

import kx.a1_2;

import lu.s_2;

import review.InAppReviewInteractor;

import useragent.UserAgentProvider;

import weather.HourlyDataFetcher;

public final class HourlyModule {

    public HourlyDataFetcher provideHourlyInteractor(
            HourlyRepository hourlyRepository,
            TelemetryReporter telemetryLogger,
            AppLocale appLocale,
            UserAgentProvider userAgentProvider,
            TimeProvider timeProvider,
            StaleDataThresholds thresholdProvider,
            PositionResolver positionInteractor) {
        s_2.j(hourlyRepository, "hourlyRepository");
        s_2.j(telemetryLogger, "telemetryLogger");
        s_2.j(appLocale, "appLocale");
        s_2.j(userAgentProvider, "userAgentProvider");
        s_2.j(timeProvider, "timeProvider");
        s_2.j(thresholdProvider, "thresholdProvider");
        s_2.j(positionInteractor, "positionInteractor");
        return new HourlyDataFetcher(hourlyRepository, telemetryLogger, appLocale, userAgentProvider, timeProvider, thresholdProvider, positionInteractor);
    }

    /**
     * Despite its name, this returns the forecast view model, not a review interactor; the review
     * interactor is one of its inputs.
     */
    public HourlyForecastViewModel provideHourlyReviewInteractor(
            AppLocale appLocale,
            HourlyDataFetcher hourlyInteractor,
            InAppReviewInteractor inAppReviewInteractor,
            PlaybackCallbacks trackingPackage) {
        s_2.j(appLocale, "appLocale");
        s_2.j(hourlyInteractor, "hourlyInteractor");
        s_2.j(inAppReviewInteractor, "inAppReviewInteractor");
        s_2.j(trackingPackage, "trackingPackage");
        // The view model takes the fetcher before the locale, the reverse of this method's
        // parameter order. Its third argument comes from a1_2.b() rather than from the caller.
        return new HourlyForecastViewModel(hourlyInteractor, appLocale, a1_2.b(), inAppReviewInteractor, trackingPackage);
    }

    public HourlyRepository provideHourlyRepository(DiadApi diadApi) {
        s_2.j(diadApi, "diadApi");
        return new HourlyRepository(diadApi);
    }
}
