/*
 * Forwards all five dependencies unchanged, in the same order, to
 * PollenModule.createPollenRepository, then casts the value returned through e_2.f. Despite the
 * method name, the product is a PollenInteractor, not a repository.
 */
package app.pollen.di;

import app.location.PositionResolver;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;
import interactor.PollenInteractor;
import dagger.internal.Factory;
import js.e_2;
import pollen.PollenFrontendRepository;
import pollen.PollenRepository;

public abstract class PollenRepositoryProvider implements Factory {
    public static PollenInteractor providePollenRepository(
            PollenModule module,
            PollenRepository pollenRepository,
            TelemetryReporter telemetryLogger,
            PositionResolver positionInteractor,
            CountryResolver appLocale,
            PollenFrontendRepository pollenStaticContentRepository
    ) {
        return (PollenInteractor) e_2.f(module.createPollenRepository(
                pollenRepository,
                telemetryLogger,
                positionInteractor,
                appLocale,
                pollenStaticContentRepository
        ));
    }
}
