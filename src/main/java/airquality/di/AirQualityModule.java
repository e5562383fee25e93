/*
 * Dagger module for the air-quality data layer. It builds two repositories from their API clients,
 * then the repository that combines them with position, telemetry and locale services. Each method
 * creates a new instance on every call, and the Kotlin null checks throw on any null argument
 * before construction.
 */
package airquality.di;

import app.airquality.AirQualityRepository;
import app.location.PositionResolver;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;
import data.diad.AirObservationRepository;
import data.diad.StaticContentRepository;

import com.rensavel.android.common.data.api.DiadApi;
import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI;

import kotlin.jvm.internal.Intrinsics;

public final class AirQualityModule {
    /**
     * Combines the observation and static-content repositories from the two methods below with
     * location, telemetry and country lookup, passing them in the constructor's order.
     */
    public final AirQualityRepository provideAirQualityInteractor(AirObservationRepository airQualityObservationRepository, StaticContentRepository airQualityStaticContentRepository, PositionResolver positionInteractor, TelemetryReporter telemetryLogger, CountryResolver appLocale) {
        Intrinsics.checkNotNullParameter(airQualityObservationRepository, "airQualityObservationRepository");
        Intrinsics.checkNotNullParameter(airQualityStaticContentRepository, "airQualityStaticContentRepository");
        Intrinsics.checkNotNullParameter(positionInteractor, "positionInteractor");
        Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        return new AirQualityRepository(airQualityObservationRepository, airQualityStaticContentRepository, positionInteractor, telemetryLogger, appLocale);
    }

    /**
     * The observation repository wraps the DiadApi client it is given.
     */
    public final AirObservationRepository provideAirQualityObservationRepository(DiadApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        return new AirObservationRepository(api);
    }

    public final StaticContentRepository provideAirQualityStaticContentRepository(DiadStaticContentAPI api) {
        Intrinsics.checkNotNullParameter(api, "api");
        return new StaticContentRepository(api);
    }
}
