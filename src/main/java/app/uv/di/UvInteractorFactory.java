/*
 * Static helper that forwards telemetry, locale, the observation, daily-maximum and frontend
 * sources, and the position resolver to UvModule.provideUvInteractor in that order, then returns
 * e_2.f's result for the UvContentManager it builds.
 */
package app.uv.di;

import app.location.PositionResolver;
import app.serialization.AppLocale;
import app.telemetry2.TelemetryReporter;
import app.uv.UvContentManager;
import app.uv2.UvDailyMaxSource;
import app.uv2.UvFrontendSource;
import app.uv2.UvObservationSource;
import dagger.internal.Factory;
import js.e_2;

public abstract class UvInteractorFactory implements Factory<UvContentManager> {

  public static UvContentManager provideUvInteractor(UvModule instance,
      TelemetryReporter telemetryLogger, AppLocale appLocale, UvObservationSource diadUvRepository,
      UvDailyMaxSource diadUvDailyMaxRepository, UvFrontendSource uvStaticContentRepository,
      PositionResolver positionInteractor) {
    return e_2.f(instance.provideUvInteractor(telemetryLogger, appLocale, diadUvRepository, diadUvDailyMaxRepository, uvStaticContentRepository, positionInteractor));
  }
}
