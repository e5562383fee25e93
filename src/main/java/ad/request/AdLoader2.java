/*
 * Assembles an AdRequestConfig for an ad layout and gathers the key-value parameters that go with
 * it, handing both to an AdRequestCallback. requestAdForLayout and fetchAdParams first stamp
 * location and product entries into the parameter map, then loadAdParams asks
 * AdParametersInteractor for metadata about the location. Whether that metadata arrives empty,
 * arrives filled or fails, the map goes to AdParamsCollector.resolve with the shared ParamBundle
 * and a MetadataListener that passes the resolved values to the callback; filled metadata is
 * merged over them first. loadAd only forwards an already built request to the layout.
 */
package ad.request;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.rensavel.android.common.ads.view.PublisherAdViewLayout;
import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.ads.model.DynamicAdProduct;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.setting.GoogleAdsConfig;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import ads.params.AdParamsCollector;
import ads.params.ParamBundle;
import ads.params.ParamSource;
import ads.params.SingleShotHandler;

import ads5.AdRequestConfig;
import ads5.AdUrlBuilder2;

import app.core.log.Logger2;
import app.core.prefs.SharedPrefsStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads Google Ads parameters and delivers resolved ad request info via callback.
 */
public class AdLoader2 {

    private static final String TAG = "e";
    private final IConfiguration configuration;
    private final SharedPrefsStore userPreferences;
    private final AdParamsCollector metadataFetcher;
    private final AdParametersInteractor metadataSource;
    private final kotlin.coroutines.CoroutineContext scheduler;
    private final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Built once from the Google Ads maps' mapper, assigner and builder, and reused by every
     * resolve call whichever path reached it.
     */
    private final ParamBundle paramsBuilder;


    public AdLoader2(IConfiguration configuration, SharedPrefsStore userPreferences, AdParamsCollector metadataFetcher,
                     AdParametersInteractor metadataSource,
                     kotlin.coroutines.CoroutineContext scheduler) {
        this.configuration = configuration;
        this.userPreferences = userPreferences;
        this.metadataFetcher = metadataFetcher;
        this.metadataSource = metadataSource;
        this.scheduler = scheduler;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();

        // The Google Ads config and its maps are dereferenced here with no null checks, so they
        // must exist at construction, whereas createAdRequest falls back to placeholders when the
        // config is missing.
        GoogleAdsConfig googleAdsConfig = configuration.getGoogleAdsConfig();
        this.paramsBuilder = new ParamBundle(googleAdsConfig.getGoogleAdsMaps().getMapper(),
                googleAdsConfig.getGoogleAdsMaps().getAssigner(),
                googleAdsConfig.getGoogleAdsMaps().getBuilder());
    }

    private void loadAdParams(LocationModel location, AdRequestCallback callback,
                              AdRequestConfig request, Map<String, Object> params) {
        // Registers the metadata stream for this location with the shared disposables; the success
        // lambda routes the metadata map to onParamsLoaded and the error lambda routes the failure
        // to onParamsFailed, and both end in metadataFetcher.resolve with the same params.
        disposables.c(metadataSource.observeAdParams(location, scheduler)
                .t(vt.a_2.b())
                .m(xs.a_2.a())
                .r(metadata -> onParamsLoaded(callback, params, request, metadata),
                        error -> onParamsFailed(params, callback, request, error)));
    }

    /**
     * Looks up the section by the request's locale, then by the default key, then falls back to
     * the sample placement. Example: with {en: A, default: D}, locale en gives A and fr gives D; a
     * null map or a null locale skips both lookups and gives MobileApps-Sample.
     */
    private String resolvePlacement(Map<String, String> adOpsPlacements, String adLocale) {
        String placement = null;
        if (adOpsPlacements != null && adLocale != null) {
            placement = adOpsPlacements.get(adLocale);
            if (placement == null) {
                placement = adOpsPlacements.get("default");
            }
        }
        if (placement == null) {
            placement = "MobileApps-Sample";
        }
        return placement;
    }

    /**
     * A given map is written into, so those three keys are overwritten and the caller sees the
     * change; a null map is replaced by a new HashMap.
     */
    private Map<String, Object> withAdParams(Map<String, Object> params, String adsProduct,
                                             LocationModel location) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("Location", location);
        params.put("AdsProduct", adsProduct);
        params.put("REQUEST_FROM_ADS", "REQUEST_FROM_ADS");
        return params;
    }

    private AdRequestConfig createAdRequest(Context context, AdProduct adProduct,
                                            LocationModel location,
                                            DynamicAdProduct dynamicAdProduct) {
        AdRequestConfig request;
        // A dynamic product gets the AdUrlBuilder2 subtype; both branches cast the application
        // context to Application, so it must be one.
        if (dynamicAdProduct != null) {
            request = new AdUrlBuilder2((Application) context.getApplicationContext(), userPreferences,
                    dynamicAdProduct);
        } else {
            request = new AdRequestConfig((Application) context.getApplicationContext(), userPreferences);
        }

        GoogleAdsConfig googleAdsConfig = configuration.getGoogleAdsConfig();
        String site;
        Map<String, String> adOpsPlacements = null;
        // Without a Google Ads config the site is a placeholder and adOpsPlacements stays null,
        // which sends resolvePlacement to its fallback.
        if (googleAdsConfig != null) {
            site = googleAdsConfig.getAccount();
            adOpsPlacements = googleAdsConfig.getGoogleAdOpsPlacement();
        } else {
            site = "YOUR_AD_MANAGER_ACCOUNT";
        }

        request.setSite(site);

        String placement = resolvePlacement(adOpsPlacements, request.getLocale());

        request.setSection(placement);
        request.setAdProduct(adProduct);
        request.setLocation(location);
        return request;
    }

    /**
     * The first map is the metadata and the last is the map the listener got from its source;
     * putAll writes metadata into that map in place, so metadata wins on any duplicate key.
     */
    private static void deliverParams(Map<String, Object> resolvedParams, AdRequestCallback callback,
                                      AdRequestConfig request, Map<String, Object> allParams) {
        allParams.putAll(resolvedParams);
        Logger2.getInstance().debug(TAG, "ad params: " + allParams);
        callback.onReady(request, allParams);
    }

    private void onParamsLoaded(AdRequestCallback callback, Map<String, Object> params,
                                AdRequestConfig request, Map<String, Object> metadata) {
        // Empty metadata adds nothing, so the plain callback is used; otherwise the callback is
        // wrapped so deliverParams merges the metadata before calling through. metadata must not
        // be null.
        if (metadata.isEmpty()) {
            metadataFetcher.resolve(params, paramsBuilder, new MetadataListener(callback, request));
        } else {
            Logger2.getInstance().debug(TAG, metadata.toString());
            AdRequestCallback wrappedCallback = (config, allParams) -> deliverParams(metadata, callback, config, allParams);
            metadataFetcher.resolve(params, paramsBuilder, new MetadataListener(wrappedCallback, request));
        }
    }

    private void onParamsFailed(Map<String, Object> params, AdRequestCallback callback,
                                AdRequestConfig request, Throwable error) {
        // After logging, resolution goes ahead without metadata, so a failed lookup still yields
        // parameters for the caller.
        Logger2.getInstance().errorWithThrowable(TAG, "error while retrieving metadata", error);
        metadataFetcher.resolve(params, paramsBuilder, new MetadataListener(callback, request));
    }

    // ============================================================
    // Public API
    // ============================================================

    /**
     * Loads an ad in the given layout. This is a convenience method that wraps {@link PublisherAdViewLayout#loadAd(Context, String, AdProduct, Map, AdListener, String, AppEventListener, LocationModel, DynamicAdProduct)}
     */
    public void loadAd(
            PublisherAdViewLayout adViewLayout,
            AdRequestConfig adRequest,
            Map<String, Object> adParams,
            AdListener adListener,
            String adSection,
            AppEventListener appEventListener,
            LocationModel location,
            DynamicAdProduct dynamicAdProduct) {
        // With no request, the ad unit path is null and the default ads product is used.
        adViewLayout.loadAd(
                adViewLayout.getContext(),
                adRequest != null ? adRequest.getAdUnitPath() : null,
                adRequest != null ? adRequest.getAdProduct() : AdProduct.getDefaultAdsProduct(),
                adParams,
                adListener,
                adSection,
                appEventListener,
                location,
                dynamicAdProduct);
    }

    /**
     * Creates an {@link AdRequestConfig} for the given layout, location and adProduct, then loads the
     * ad parameters and passes both to the callback. Does nothing without a callback.
     **/
    public void requestAdForLayout(
            PublisherAdViewLayout adView,
            Map<String, Object> adParams,
            AdProduct adProduct,
            LocationModel location,
            DynamicAdProduct dynamicAdProduct,
            AdRequestCallback callback) {
        // Without a callback nothing is built or fetched, since results would have nowhere to go.
        if (callback == null) {
            return;
        }

        AdRequestConfig request = createAdRequest(adView.getContext(), adProduct, location, dynamicAdProduct);

        // A dynamic product's string wins; adProduct is dereferenced only when dynamicAdProduct is
        // null, so it must be non-null then.
        String adsProduct = dynamicAdProduct != null ? dynamicAdProduct.getAdProduct() : adProduct.getAdsProduct();

        loadAdParams(location, callback, request, withAdParams(adParams, adsProduct, location));
    }

    /**
     * Fetches the ad parameters for a given {@link AdProduct} and passes them to the callback,
     * without an ad request.
     */
    public void fetchAdParams(Map<String, Object> params, AdProduct adProduct, LocationModel location,
                              AdRequestCallback callback) {
        // Same path as requestAdForLayout with a null request, so the callback receives a null
        // AdRequestConfig; here the callback is not checked and adProduct must be non-null.
        loadAdParams(location, callback, null, withAdParams(params, adProduct.getAdsProduct(), location));
    }

    /**
     * Bridges a resolve result back to the callback, pairing the ParamSource values with the
     * request captured at creation; the event name is ignored.
     */
    private static class MetadataListener extends SingleShotHandler {
        private final AdRequestCallback callback;
        private final AdRequestConfig config;

        MetadataListener(AdRequestCallback callback, AdRequestConfig config) {
            this.callback = callback;
            this.config = config;
        }

        @Override
        public void process(String eventName, ParamSource source) {
            if (callback == null) {
                return;
            }

            callback.onReady(config, source.getValues());
        }
    }

    /**
     * Receives the ad request and its resolved parameters.
     */
    public interface AdRequestCallback {
        /**
         * @param adRequestConfig The ad request configured for the given location.
         *                        This will be null when called from
         *                        {@link AdLoader2#fetchAdParams(Map, AdProduct, LocationModel, AdRequestCallback)}
         */
        void onReady(AdRequestConfig adRequestConfig, Map<String, Object> adParams);
    }
}
