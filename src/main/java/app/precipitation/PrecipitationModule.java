/*
 * Builds the precipitation objects: a message source and a data source over a DiadApi, an
 * interactor that combines them with telemetry, locale, user-agent and position inputs, and a
 * presenter over that interactor. Each provide method hands every argument to s_2.j, labelled with
 * its parameter name, before it constructs anything. Each call returns a new object, and the
 * module itself keeps no state. The static Provider classes in this package call these methods.
 */
package app.precipitation;

import com.rensavel.android.common.data.api.DiadApi;

import app.precipitation2.DiadPrecipitationDataSource;
import app.precipitation2.DiadPrecipitationMessageSource;
import app.telemetry2.TelemetryReporter;
import app.serialization.CountryResolver;
import app.location.PositionResolver;
import network.UserAgentProvider;
import domain.PrecipitationInteractor;
import presentation.PrecipitationPresenter;
import kx.a1_2;

import lu.s_2;

public final class PrecipitationModule {

    public final PrecipitationInteractor providePrecipitationInteractor(
            DiadPrecipitationMessageSource precipitationMessageRepository,
            DiadPrecipitationDataSource precipitationDataRepository,
            TelemetryReporter telemetryLogger,
            CountryResolver appLocale,
            UserAgentProvider userAgentProvider,
            PositionResolver positionInteractor) {
        // There is one s_2.j call per parameter, and all six run before the constructor.
        s_2.j(precipitationMessageRepository, "precipitationMessageRepository");
        s_2.j(precipitationDataRepository, "precipitationDataRepository");
        s_2.j(telemetryLogger, "telemetryLogger");
        s_2.j(appLocale, "appLocale");
        s_2.j(userAgentProvider, "userAgentProvider");
        s_2.j(positionInteractor, "positionInteractor");
        return new PrecipitationInteractor(precipitationMessageRepository, precipitationDataRepository, telemetryLogger, appLocale, userAgentProvider, positionInteractor);
    }

    public final DiadPrecipitationMessageSource providePrecipitationMessageRepository(DiadApi diadApi) {
        s_2.j(diadApi, "diadApi");
        // Each call creates a fresh source, so whether callers share one depends on how the
        // calling code scopes it.
        return new DiadPrecipitationMessageSource(diadApi);
    }

    public final DiadPrecipitationDataSource providePrecipitationDataRepository(DiadApi diadApi) {
        s_2.j(diadApi, "diadApi");
        return new DiadPrecipitationDataSource(diadApi);
    }

    public final PrecipitationPresenter providePrecipitationPresenter(PrecipitationInteractor precipitationInteractor, CountryResolver appLocale) {
        s_2.j(precipitationInteractor, "precipitationInteractor");
        s_2.j(appLocale, "appLocale");
        // The middle constructor argument comes from a1_2.b() rather than from a parameter, so
        // callers of this method cannot supply it. It is the same call that DispatcherProvider
        // uses for ioDispatcher.
        return new PrecipitationPresenter(precipitationInteractor, a1_2.b(), appLocale);
    }
}
