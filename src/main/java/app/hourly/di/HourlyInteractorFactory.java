/*
 * Static bridge that builds the hourly data fetcher for Dagger wiring. It forwards the seven
 * dependencies unchanged and in order to HourlyModule.provideHourlyInteractor, passes the result
 * through e_2.f and casts it back to HourlyDataFetcher. Nothing is kept between calls.
 */
package app.hourly.di;

import app.core.TimeProvider;
import app.location.PositionResolver;
import app.telemetry2.StaleDataThresholds;
import app.telemetry2.TelemetryReporter;
import app.hourly.repository.HourlyRepository;
import app.serialization.AppLocale;

import dagger.internal.Factory;
import js.e_2;

import useragent.UserAgentProvider;

import weather.HourlyDataFetcher;

public abstract class HourlyInteractorFactory implements Factory {

    public static HourlyDataFetcher provideHourlyInteractor(HourlyModule instance,
                                                             HourlyRepository hourlyRepository,
                                                             TelemetryReporter telemetryLogger,
                                                             AppLocale appLocale,
                                                             UserAgentProvider userAgentProvider,
                                                             TimeProvider timeProvider,
                                                             StaleDataThresholds thresholdProvider,
                                                             PositionResolver positionInteractor) {
        // Arguments are positional, so this parameter order must keep matching the module method.
        // If e_2.f returns a value of another type, the cast fails with ClassCastException.
        return (HourlyDataFetcher) e_2.f(instance.provideHourlyInteractor(hourlyRepository, telemetryLogger, appLocale, userAgentProvider, timeProvider, thresholdProvider, positionInteractor));
    }
}
