/*
 * Delegates to ExploreModule.provideExploreSponsorship with an already-built ExploreAdsLoader and
 * ExploreModelLoader, passing the view model through e_2.f before the cast.
 */
package explore.di;

import app.explore.ads.ExploreAdsLoader;
import app.explore.ads.ExploreModelLoader;
import explore.ads.ExploreSponsorshipViewModel;

import dagger.internal.Factory;
import js.e_2;

public abstract class ExploreModule_ProvideExploreSponsorshipFactory implements Factory {
    public static ExploreSponsorshipViewModel provideExploreSponsorship(ExploreModule exploreModule, ExploreAdsLoader exploreAdsLoader, ExploreModelLoader exploreModelLoader) {
        return (ExploreSponsorshipViewModel) e_2.f(exploreModule.provideExploreSponsorship(exploreAdsLoader, exploreModelLoader));
    }
}
