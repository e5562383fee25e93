/*
 * Builds the UV feature's data sources, content manager and ad loader for the factory helpers in
 * this package. DiadApi yields the observation and daily-maximum sources, and DiadStaticContentAPI
 * yields the frontend source. Those three sources, together with telemetry, locale and position,
 * feed the content manager, while the ad loader is built separately from the ad collaborators.
 * Each method runs s_2.j on every argument with its parameter name before calling a constructor,
 * and each call builds a new object.
 */
package app.uv.di;

import ad.request.AdParametersInteractor;
import ad.request.AdRequestLoader;
import ads.params.AdParamsCollector;
import ads.params.ParamHolder;
import app.ads.CustomFormatAdLoader;
import app.ads.request.AdManagerRequestFactory;
import app.location.PositionResolver;
import app.serialization.AppLocale;
import app.telemetry2.TelemetryReporter;
import app.uv.UvContentManager;
import app.uv2.UvDailyMaxSource;
import app.uv2.UvFrontendSource;
import app.uv2.UvObservationSource;
import com.rensavel.android.common.data.api.DiadApi;
import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI;
import kx.a1_2;
import lu.s_2;

public final class UvModule {

    /**
     * The same DiadApi also feeds provideDiadUvRepository; both sources are later combined in
     * provideUvInteractor.
     */
    public final UvDailyMaxSource provideDiadUvDailyMaxRepository(DiadApi diadApi) {
        s_2.j(diadApi, "diadApi");
        return new UvDailyMaxSource(diadApi);
    }

    public final UvObservationSource provideDiadUvRepository(DiadApi diadApi) {
        s_2.j(diadApi, "diadApi");
        return new UvObservationSource(diadApi);
    }

    /**
     * Combines the two DiadApi sources and the frontend source with telemetry, locale and
     * position, passing them to UvContentManager in the order received.
     */
    public final UvContentManager provideUvInteractor(TelemetryReporter telemetryLogger, AppLocale appLocale, UvObservationSource diadUvRepository, UvDailyMaxSource diadUvDailyMaxRepository, UvFrontendSource uvStaticContentRepository, PositionResolver positionInteractor) {
        s_2.j(telemetryLogger, "telemetryLogger");
        s_2.j(appLocale, "appLocale");
        s_2.j(diadUvRepository, "diadUvRepository");
        s_2.j(diadUvDailyMaxRepository, "diadUvDailyMaxRepository");
        s_2.j(uvStaticContentRepository, "uvStaticContentRepository");
        s_2.j(positionInteractor, "positionInteractor");
        return new UvContentManager(telemetryLogger, appLocale, diadUvRepository, diadUvDailyMaxRepository, uvStaticContentRepository, positionInteractor);
    }

    /**
     * Adds a sixth constructor argument from a1_2.b() that callers do not supply; the other five
     * go through in the order received.
     */
    public final AdRequestLoader provideAdLoader(CustomFormatAdLoader adLoaderBuilder, ParamHolder translator, AdParamsCollector dataProviderManager, AdParametersInteractor adParametersInteractor, AdManagerRequestFactory googleAdProvider) {
        s_2.j(adLoaderBuilder, "adLoaderBuilder");
        s_2.j(translator, "translator");
        s_2.j(dataProviderManager, "dataProviderManager");
        s_2.j(adParametersInteractor, "adParametersInteractor");
        s_2.j(googleAdProvider, "googleAdProvider");
        return new AdRequestLoader(adLoaderBuilder, translator, dataProviderManager, adParametersInteractor, googleAdProvider, a1_2.b());
    }

    /**
     * Unlike the other two sources, this one is built from DiadStaticContentAPI rather than
     * DiadApi.
     */
    public final UvFrontendSource provideUvStaticContentRepository(DiadStaticContentAPI diadStaticContentAPI) {
        s_2.j(diadStaticContentAPI, "diadStaticContentAPI");
        return new UvFrontendSource(diadStaticContentAPI);
    }

}
