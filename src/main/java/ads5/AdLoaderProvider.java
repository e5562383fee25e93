/*
 * Static provider that asks an AdsFactory instance for the AdLoaderBuilder, wired to the splash
 * presenter and the URL builder.
 */
package ads5;

import android.content.Context;

public abstract class AdLoaderProvider implements dagger.internal.Factory {

    public static AdLoaderBuilder createAdLoader(AdsFactory adsFactory,
                                                 Context context,
                                                 SponsoredSplashPresenter sponsoredSplashPresenter,
                                                 AdUrlBuilder adUrlBuilder)
    {
        // The result passes through js.e_2.f before the cast to AdLoaderBuilder.
        return (AdLoaderBuilder) js.e_2.f(adsFactory.createAdsController(context, sponsoredSplashPresenter, adUrlBuilder));
    }
}
