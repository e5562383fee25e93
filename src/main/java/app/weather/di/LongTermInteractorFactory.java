/*
 * Static helper that forwards the long-term data repository, telemetry, locale, user agent, time
 * and position providers to WeatherModule.provideLongTermInteractor in that order, and returns
 * e_2.f's result for the LongTermLoader it builds.
 */
package app.weather.di;

import app.core.TimeProvider;
import app.caltarex.LongTermDataRepository;
import app.location.PositionResolver;
import app.longterm.LongTermLoader;
import app.serialization.AppLocale;
import app.telemetry2.TelemetryReporter;
import app.useragent.UserAgentProvider;
import dagger.internal.Factory;
import js.e_2;

public abstract class LongTermInteractorFactory implements Factory<LongTermLoader> {

  public static LongTermLoader provideLongTermInteractor(WeatherModule instance,
      LongTermDataRepository longTermRepository, TelemetryReporter telemetryLogger,
      AppLocale appLocale, UserAgentProvider userAgentProvider, TimeProvider timeProvider,
      PositionResolver positionInteractor) {
    return e_2.f(instance.provideLongTermInteractor(longTermRepository, telemetryLogger, appLocale, userAgentProvider, timeProvider, positionInteractor));
  }
}
