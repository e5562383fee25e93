/*
 * Loads the sponsored splash-screen ad for a location. The location is handed to the parameter
 * collector, which resolves custom targeting values through the parameter holder. Its callback
 * then builds a Google Ad Manager request and loads it with an AdLoader from the builder.
 * Exceptions thrown while starting resolution are reported to the AdCallback.
 */
package ads5;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.location.model.LocationModel;

import ads.params.AdParamsCollector;
import ads.params.ParamHolder;
import ads.params.ParamSource;

import app.ads.request.AdManagerRequestFactory;
import app.privacy.gdpr.GdprManager;

import java.util.HashMap;
import java.util.Map;

class SplashScreenAdLoader implements AdRequestHandler {

    private ParamHolder dataMapper;
    private final AdParamsCollector dataLoader;
    private final AdLoaderBuilder adsController;
    private final AdManagerRequestFactory requestFactory;
    private final GdprManager consentProvider;


    SplashScreenAdLoader(AdLoaderBuilder adsController, ParamHolder dataMapper, AdParamsCollector dataLoader, AdManagerRequestFactory requestFactory, GdprManager consentProvider) {
        this.adsController = adsController;
        this.dataMapper = dataMapper;
        this.dataLoader = dataLoader;
        this.requestFactory = requestFactory;
        this.consentProvider = consentProvider;
    }

    @Override
    public void request(Object payload, AdCallback callback) {
        // The payload is cast before the try block in requestSplashAds, so a payload that is not a
        // LocationModel throws to the caller instead of reaching callback.onError.
        requestSplashAds((LocationModel) payload, callback);
    }

    public void requestSplashAds(LocationModel model, AdCallback callback){
        try {
            Map<java.lang.String,java.lang.Object> inputs= new HashMap<>();
            inputs.put("Location", model);
            // The inputs map carries the location under "Location" plus a marker entry whose key
            // and value are the same string.
            inputs.put("REQUEST_FROM_ADS", "REQUEST_FROM_ADS");
            dataLoader.resolve(inputs, dataMapper, (sourceId, data) -> loadSplashAd(model, callback, sourceId, data));
        }
        catch (Exception e){
            callback.onError(e);
        }
    }

    private void loadSplashAd(LocationModel model , AdCallback callback, String sourceId, ParamSource resolvedParams) {
        // Copies the resolved values so the npa flag below is added to this request only, not to
        // the resolved source.
        Map<java.lang.String,java.lang.Object> customParams =new HashMap<>(resolvedParams.getValues());
        // Request non-personalized ads when the GDPR notice applies
        if (consentProvider.getShouldShowGdprNotice()) {
            customParams.put("npa", 1);
        }
        final AdManagerAdRequest request = requestFactory.buildAdRequest(AdProduct.SplashScreen.getAdsProduct(), customParams, null);
        final AdLoader adLoader = adsController.buildAdLoader("10103199", model, callback);
        adLoader.loadAd(request);
    }

}
