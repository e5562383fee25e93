/*
 * Builds the pollen data stack: an API-backed repository, a static-content repository, and an
 * interactor that combines both with position, telemetry and locale dependencies. Each method
 * constructs a new object per call and does no caching of its own.
 */
package app.pollen.di;

import app.location.PositionResolver;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;
import com.rensavel.android.common.data.api.DiadApi;
import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI;
import interactor.PollenInteractor;
import pollen.PollenFrontendRepository;
import pollen.PollenRepository;

public final class PollenModule {

    public final PollenInteractor createPollenRepository(
            PollenRepository pollenRepository,
            TelemetryReporter telemetryLogger,
            PositionResolver positionInteractor,
            CountryResolver appLocale,
            PollenFrontendRepository pollenStaticContentRepository
    ) {
        // The argument order differs from the parameter order: the static-content repository goes
        // second and telemetry fourth.
        return new PollenInteractor(
                pollenRepository,
                pollenStaticContentRepository,
                positionInteractor,
                telemetryLogger,
                appLocale
        );
    }

    public final PollenRepository createPollenRemoteSource(DiadApi diadApi) {
        return new PollenRepository(diadApi);
    }

    public final PollenFrontendRepository createPollenStaticContentRepository(DiadStaticContentAPI diadStaticContentAPI) {
        return new PollenFrontendRepository(diadStaticContentAPI);
    }
}
