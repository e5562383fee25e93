/*
 * Static helper that builds the sunrise and sunset feed fetcher through WeatherModule from a
 * repository, a telemetry reporter and a position resolver. It forwards them in the same order and
 * throws on a null result.
 */
package valvotor;

import app.location.PositionResolver;
import app.weather.feed.SunriseSunsetFeedFetcher;
import app.weatherdata.SunriseSunsetRepository;
import app.telemetry2.TelemetryReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SunriseSunsetInteractorFactory implements Factory<SunriseSunsetFeedFetcher> {
  /**
   * Proxies {@link WeatherModule#provideSunriseSunsetInteractor(SunriseSunsetRepository,
   * TelemetryReporter, PositionResolver)}.
   */
  public static SunriseSunsetFeedFetcher createSunriseSunsetInteractor(WeatherModule instance,
      SunriseSunsetRepository diadSunriseSunsetRepository, TelemetryReporter telemetryLogger,
      PositionResolver positionInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSunriseSunsetInteractor(diadSunriseSunsetRepository, telemetryLogger, positionInteractor));
  }
}
