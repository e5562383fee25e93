/*
 * Dagger factory for ObservationFeedFetcher. It holds a WeatherModule and eight providers. On each
 * get it pulls one value from every provider, casts it to its expected type and hands all of them
 * to the static provide method, which delegates to the module and rejects a null result. The
 * providers are raw, so passing them in the wrong order to create or the constructor shows up only
 * when get runs, as a ClassCastException.
 */
package valvotor;

import app.core.TimeProvider;
import app.location.PositionResolver;
import app.serialization.CountryResolver;
import app.settings4.UserSettingsHolder;
import app.telemetry2.StaleDataThresholds;
import app.telemetry2.TelemetryReporter;
import app.weather.feed.ObservationFeedFetcher;
import app.weatherdata.ObservationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import useragent.UserAgentProvider;

import javax.inject.Provider;

public final class ObservationInteractorFactory implements Factory<ObservationFeedFetcher> {
  /**
   * Module that performs the actual construction.
   */
  private final WeatherModule module;

  private final Provider observationRepositoryProvider;

  private final Provider telemetryLoggerProvider;

  private final Provider appLocaleProvider;

  private final Provider userSettingRepositoryProvider;

  private final Provider timeProvider;

  private final Provider userAgentProvider;

  private final Provider staleThresholdProvider;

  private final Provider positionInteractorProvider;

  /**
   * Only stores references; no provider is called until get.
   */
  public ObservationInteractorFactory(WeatherModule module,
      Provider observationRepositoryProvider,
      Provider telemetryLoggerProvider, Provider appLocaleProvider,
      Provider userSettingRepositoryProvider, Provider timeProvider,
      Provider userAgentProvider, Provider staleThresholdProvider,
      Provider positionInteractorProvider) {
    this.module = module;
    this.observationRepositoryProvider = observationRepositoryProvider;
    this.telemetryLoggerProvider = telemetryLoggerProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
    this.timeProvider = timeProvider;
    this.userAgentProvider = userAgentProvider;
    this.staleThresholdProvider = staleThresholdProvider;
    this.positionInteractorProvider = positionInteractorProvider;
  }

  @Override
  public ObservationFeedFetcher get() {
    // Every provider is invoked on each call, and the module builds a new fetcher each time, so
    // caching must come from how this factory is scoped.
    return provideObservationInteractor(module, (ObservationRepository) observationRepositoryProvider.get(), (TelemetryReporter) telemetryLoggerProvider.get(), (CountryResolver) appLocaleProvider.get(), (UserSettingsHolder) userSettingRepositoryProvider.get(), (TimeProvider) timeProvider.get(), (UserAgentProvider) userAgentProvider.get(), (StaleDataThresholds) staleThresholdProvider.get(), (PositionResolver) positionInteractorProvider.get());
  }

  public static ObservationInteractorFactory create(WeatherModule module,
      Provider observationRepositoryProvider,
      Provider telemetryLoggerProvider, Provider appLocaleProvider,
      Provider userSettingRepositoryProvider, Provider timeProvider,
      Provider userAgentProvider, Provider staleThresholdProvider,
      Provider positionInteractorProvider) {
    return new ObservationInteractorFactory(module, observationRepositoryProvider, telemetryLoggerProvider, appLocaleProvider, userSettingRepositoryProvider, timeProvider, userAgentProvider, staleThresholdProvider, positionInteractorProvider);
  }

  /**
   * Callable without a factory instance when the dependencies are already in hand. It keeps the
   * same null-result check.
   */
  public static ObservationFeedFetcher provideObservationInteractor(WeatherModule instance,
      ObservationRepository observationRepository, TelemetryReporter telemetryLogger,
      CountryResolver appLocale, UserSettingsHolder userSettingRepository, TimeProvider timeProvider,
      UserAgentProvider userAgentProvider, StaleDataThresholds staleThresholdProvider,
      PositionResolver positionInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideObservationInteractor(observationRepository, telemetryLogger, appLocale, userSettingRepository, timeProvider, userAgentProvider, staleThresholdProvider, positionInteractor));
  }
}
