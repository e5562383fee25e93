/*
 * Static helper for Dagger that forwards its seven collaborators to
 * ExploreModule.provideExploreSponsorshipAdRequest, passes the resulting ExploreAdsLoader through
 * e_2.f and casts it back.
 */
package explore.di;

import app.ads.CustomFormatAdLoader;
import app.ads.request.AdManagerRequestFactory;
import app.explore.ads.ExploreAdsLoader;
import ad.request.AdParametersInteractor;
import ads3.ImpressionTracker;
import ads.experiment.OverviewExperimentAdParams;
import ads.params.AdParamsCollector;
import ads.params.ParamHolder;

import dagger.internal.Factory;
import js.e_2;

public abstract class ExploreModule_ProvideExploreSponsorshipAdRequestFactory implements Factory {
    public static ExploreAdsLoader provideExploreSponsorshipAdRequest(ExploreModule exploreModule, CustomFormatAdLoader customFormatAdLoader, ParamHolder paramHolder, AdParamsCollector adParamsCollector, AdParametersInteractor adParametersInteractor, AdManagerRequestFactory adManagerRequestFactory, ImpressionTracker adTrackingRepository, OverviewExperimentAdParams overviewExperimentAdParams) {
        // Arguments follow the module method's order, not the ExploreAdsLoader constructor order,
        // which swaps the tracking and request-factory arguments.
        return (ExploreAdsLoader) e_2.f(exploreModule.provideExploreSponsorshipAdRequest(customFormatAdLoader, paramHolder, adParamsCollector, adParametersInteractor, adManagerRequestFactory, adTrackingRepository, overviewExperimentAdParams));
    }
}
