/*
 * Static hook that has a WelleTroModule build a WelleTroLoader from the storm-centre repository,
 * its tracking repository, the country resolver and telemetry, passing it through e_2.f.
 */
package welletro.di;

import app.storm.StormCentreRepository;
import app.storm.StormCentreTrackingRepository;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;
import news.config.WelleTroLoader;

import dagger.internal.Factory;

import js.e_2;

public abstract class WelleTroInteractorFactory implements Factory<WelleTroLoader> {
  /**
   * Forwards the parameters in the same order the module method takes them.
   */
  public static WelleTroLoader proxyProvideWelleTroInteractor(WelleTroModule instance, StormCentreRepository welleTroRepository, StormCentreTrackingRepository welleTroTrackingRepository, CountryResolver appLocale, TelemetryReporter telemetryLogger) {
    return e_2.f(instance.provideWelleTroInteractor(welleTroRepository, welleTroTrackingRepository, appLocale, telemetryLogger));
  }
}
