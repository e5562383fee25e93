/*
 * Static provider that obtains the splash ad request handler from AdsFactory.createSplashAdLoader
 * and passes all five dependencies through unchanged.
 */
package ads5;

import ads.params.AdParamsCollector;
import ads.params.ParamHolder;
import app.ads.request.AdManagerRequestFactory;
import app.privacy.gdpr.GdprManager;

public abstract class AdHandlerProvider implements dagger.internal.Factory {

    public static AdRequestHandler createAdHandler(AdLoaderBuilder adLoaderBuilder,
                                                   ParamHolder paramHolder,
                                                   AdParamsCollector adParamsCollector,
                                                   AdManagerRequestFactory adManagerRequestFactory,
                                                   GdprManager gdprManager) {

        // The factory result passes through js.e_2.f and is then cast, so a result that is not an
        // AdRequestHandler fails here with ClassCastException.
        return (AdRequestHandler) js.e_2.f(AdsFactory.createSplashAdLoader(
                adLoaderBuilder,
                paramHolder,
                adParamsCollector,
                adManagerRequestFactory,
                gdprManager));
    }
}
