/*
 * Static Dagger provision helper that builds the air-quality repository by delegating to
 * AirQualityModule and passing each dependency through unchanged. checkNotNullFromProvides throws
 * if the module returns null, so callers never receive a null repository.
 */
package airquality.di;

import app.airquality.AirQualityRepository;
import app.location.PositionResolver;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;
import data.diad.AirObservationRepository;
import data.diad.StaticContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AirQualityInteractorFactory implements Factory {
    public static AirQualityRepository provideAirQualityInteractor(AirQualityModule airQualityModule, AirObservationRepository airQualityObservationRepository, StaticContentRepository airQualityStaticContentRepository, PositionResolver positionInteractor, TelemetryReporter telemetryLogger, CountryResolver appLocale) {
        return (AirQualityRepository) Preconditions.checkNotNullFromProvides(airQualityModule.provideAirQualityInteractor(airQualityObservationRepository, airQualityStaticContentRepository, positionInteractor, telemetryLogger, appLocale));
    }
}
