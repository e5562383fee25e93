/*
 * Static helper that has WeatherModule build the yesterday high and low feed fetcher from its
 * repository, telemetry reporter, locale resolver and position resolver. It forwards them in order
 * and throws if the module returns null. Like the other abstract helpers here, it is called
 * statically and holds no state.
 */
package valvotor;

import app.location.PositionResolver;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;
import app.weather.feed.YesterdayHighLowFeedFetcher;
import app.weatherdata.YesterdayHighLowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class YesterdayHighLowInteractorFactory implements Factory<YesterdayHighLowFeedFetcher> {
  /**
   * Proxies {@link WeatherModule#provideYesterdayHighLowInteractor(YesterdayHighLowRepository,
   * TelemetryReporter, CountryResolver, PositionResolver)}.
   */
  public static YesterdayHighLowFeedFetcher createYesterdayHighLowInteractor(WeatherModule instance,
      YesterdayHighLowRepository diadYesterdayHighLowRepository,
      TelemetryReporter telemetryLogger, CountryResolver appLocale,
      PositionResolver positionInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideYesterdayHighLowInteractor(diadYesterdayHighLowRepository, telemetryLogger, appLocale, positionInteractor));
  }
}
