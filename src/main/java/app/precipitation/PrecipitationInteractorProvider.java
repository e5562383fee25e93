/*
 * Static entry point that builds a PrecipitationInteractor by forwarding its six dependencies, in
 * the same order, to PrecipitationModule.providePrecipitationInteractor. It then passes the result
 * through e_2.f and casts it back.
 */
package app.precipitation;

import app.precipitation2.DiadPrecipitationDataSource;
import app.precipitation2.DiadPrecipitationMessageSource;
import app.telemetry2.TelemetryReporter;
import app.serialization.CountryResolver;
import app.location.PositionResolver;
import network.UserAgentProvider;
import domain.PrecipitationInteractor;
import dagger.internal.Factory;
import js.e_2;

public abstract class PrecipitationInteractorProvider implements Factory {

  public static PrecipitationInteractor proxyProvidePrecipitationInteractor(PrecipitationModule instance, DiadPrecipitationMessageSource precipitationMessageRepository, DiadPrecipitationDataSource precipitationDataRepository, TelemetryReporter telemetryLogger, CountryResolver appLocale, UserAgentProvider userAgentProvider, PositionResolver positionInteractor) {
    // All six parameter types differ, so a swapped argument fails to compile. The per-argument
    // s_2.j checks happen inside the module, not here.
    return (PrecipitationInteractor) e_2.f(instance.providePrecipitationInteractor(precipitationMessageRepository, precipitationDataRepository, telemetryLogger, appLocale, userAgentProvider, positionInteractor));
  }
}
