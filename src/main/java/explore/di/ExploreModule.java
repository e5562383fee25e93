/*
 * Provider methods that wire the explore feature. ServicesApi feeds ExploreRepository, which with
 * TelemetryReporter feeds ExploreModelLoader, and that loader and ExploreAdsLoader together feed
 * ExploreSponsorshipViewModel. ExploreAdsLoader gathers the ad loading, parameter, request,
 * tracking and experiment-parameter collaborators. Each provider first passes every argument with
 * its name to s_2.j and then constructs a new instance, so each call yields a fresh object.
 */
package explore.di;

import app.ads.CustomFormatAdLoader;
import app.ads.request.AdManagerRequestFactory;
import app.explore.ExploreRepository;
import app.explore.ads.ExploreAdsLoader;
import app.explore.ads.ExploreModelLoader;
import app.telemetry2.TelemetryReporter;
import ad.request.AdParametersInteractor;
import ads3.ImpressionTracker;
import ads.experiment.OverviewExperimentAdParams;
import ads.params.AdParamsCollector;
import ads.params.ParamHolder;
import explore.ads.ExploreSponsorshipViewModel;

import com.rensavel.android.common.data.api.ServicesApi;

import kx.a1_2;

import lu.s_2;

public final class ExploreModule {
    public final ExploreModelLoader provideExploreInteractor(ExploreRepository exploreRepository, TelemetryReporter telemetryLogger) {
        s_2.j(exploreRepository, "exploreRepository");
        s_2.j(telemetryLogger, "telemetryLogger");
        return new ExploreModelLoader(exploreRepository, telemetryLogger);
    }

    public final ExploreRepository provideExploreRepository(ServicesApi servicesApi) {
        s_2.j(servicesApi, "servicesApi");
        return new ExploreRepository(servicesApi);
    }

    public final ExploreSponsorshipViewModel provideExploreSponsorship(ExploreAdsLoader exploreSponsorshipAdRequest, ExploreModelLoader exploreInteractor) {
        s_2.j(exploreSponsorshipAdRequest, "exploreSponsorshipAdRequest");
        s_2.j(exploreInteractor, "exploreInteractor");
        // a1_2.b() is supplied as the final constructor argument here and in
        // provideExploreSponsorshipAdRequest.
        return new ExploreSponsorshipViewModel(exploreSponsorshipAdRequest, exploreInteractor, a1_2.b());
    }

    public final ExploreAdsLoader provideExploreSponsorshipAdRequest(CustomFormatAdLoader adLoaderBuilder,
                                                                     ParamHolder translator,
                                                                     AdParamsCollector dataProviderManager,
                                                                     AdParametersInteractor adParametersInteractor,
                                                                     AdManagerRequestFactory googleAdProvider,
                                                                     ImpressionTracker adTrackingRepository,
                                                                     OverviewExperimentAdParams overviewTestAdParamsInteractor) {
        s_2.j(adLoaderBuilder, "adLoaderBuilder");
        s_2.j(translator, "translator");
        s_2.j(dataProviderManager, "dataProviderManager");
        s_2.j(adParametersInteractor, "adParametersInteractor");
        s_2.j(googleAdProvider, "googleAdProvider");
        s_2.j(adTrackingRepository, "adTrackingRepository");
        s_2.j(overviewTestAdParamsInteractor, "overviewTestAdParamsInteractor");
        // The constructor takes adTrackingRepository before googleAdProvider, which is the reverse
        // of this method's parameter order, so follow the constructor's own order when editing
        // this call.
        return new ExploreAdsLoader(adLoaderBuilder, translator, dataProviderManager, adParametersInteractor, adTrackingRepository, googleAdProvider, overviewTestAdParamsInteractor, a1_2.b());
    }
}
