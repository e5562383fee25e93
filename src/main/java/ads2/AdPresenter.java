/*
 * Drives ad requests for a PublisherAdViewLayout: refreshAd and dynamicAdRefresh first size the
 * layout through applyAdSize, then, unless the user is premium, hide it and call loadAd. loadAd
 * asks AdLoader2 to prepare a request with a Correlator entry, and in its callback builds the
 * targeting with buildRequestParams and starts the load with an AdLoadListener that later shows or
 * hides the layout. Pixel heights flow out through heightData: first the planned size, then for
 * adaptive ads the size actually loaded. adaptiveWidth is state shared between applyAdSize, which
 * writes it, and buildAdaptiveParams, which reads it, so sizing has to run before request
 * parameters are built.
 */
package ads2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.lifecycle.MutableLiveData;

import au.l_2;
import au.n0_2;

import app.privacy.gdpr.GdprManager;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.rensavel.android.common.ads.view.PublisherAdViewLayout;
import com.rensavel.android.common.configuration.model.AdsRemoteConfig;
import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.ads.model.AdViewSize;
import com.rensavel.android.features.ads.model.DynamicAdProduct;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.telemetry.schema.Event;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.o0_2;
import lu.s_2;

import ads5.RequestIdGenerator;

import ad.request.AdLoader2;
import app.analytics3.RemoteConfigManager;
import app.core.log.Logger2;
import app.core.prefs.SharedPrefsStore;
import app.telemetry2.TelemetryReporter;
import prefs.ext.PrefsKt;
import kotlin.Unit;
import kotlin.Lazy;
import zt.n_2;

public class AdPresenter {
    private static final String TAG = AdPresenter.class.getSimpleName();
    /**
     * Width in dp of the last adaptive size computed by applyAdSize, or 0 when that call used a
     * fixed size; left unchanged while ads are disabled.
     */
    private int adaptiveWidth;
    private final AdLoader2 adManagementHelper;
    private final RemoteConfigManager remoteConfigInteractor;
    private final RequestIdGenerator correlatorProvider;
    private final TelemetryReporter telemetryLogger;
    private final SharedPrefsStore appSharedPreferences;
    /**
     * Holds the AdsRemoteConfig produced by the function built in the constructor; read only
     * through getAdsRemoteConfig.
     */
    private final Lazy adsRemoteConfig;
    private final GdprManager userPrivacyInteractor;
    /**
     * Receives pixel heights: posted by applyAdSize before a load, and set again by
     * updateAdaptiveHeight after an adaptive ad loads.
     */
    private final MutableLiveData heightData = new MutableLiveData();
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Every collaborator is required; the AdsRemoteConfig lookup is not run here but wrapped in a
     * function whose result the Lazy field holds.
     */
    public AdPresenter(
            AdLoader2 adManagementHelper,
            SharedPrefsStore appSharedPreferences,
            RemoteConfigManager remoteConfigInteractor,
            RequestIdGenerator correlatorProvider,
            TelemetryReporter telemetryLogger,
            GdprManager userPrivacyInteractor
    ) {
        s_2.j(adManagementHelper, "adManagementHelper");
        s_2.j(appSharedPreferences, "appSharedPreferences");
        s_2.j(remoteConfigInteractor, "remoteConfigInteractor");
        s_2.j(correlatorProvider, "correlatorProvider");
        s_2.j(telemetryLogger, "telemetryLogger");
        s_2.j(userPrivacyInteractor, "userPrivacyInteractor");
        this.adManagementHelper = adManagementHelper;
        this.appSharedPreferences = appSharedPreferences;
        this.remoteConfigInteractor = remoteConfigInteractor;
        this.correlatorProvider = correlatorProvider;
        this.telemetryLogger = telemetryLogger;
        this.userPrivacyInteractor = userPrivacyInteractor;
        this.adsRemoteConfig = n_2.a(new kotlin.jvm.functions.Function0() {
            @Override
            public final AdsRemoteConfig invoke() {
                // Looks the config up by its Kotlin class and casts the result to AdsRemoteConfig.
                return (AdsRemoteConfig) AdPresenter.getRemoteConfigInteractor(AdPresenter.this).getConfigByKClass(o0_2.b(AdsRemoteConfig.class));
            }
        });
    }

    /**
     * These static accessors let AdLoadListener and the config function reach private members;
     * this one maps a size to the Event used in failure telemetry.
     */
    public static final Event toTelemetryEvent(AdPresenter adPresenter, AdViewSize adViewSize) {
        return adPresenter.mapSizeToEvent(adViewSize);
    }

    public static final RemoteConfigManager getRemoteConfigInteractor(AdPresenter adPresenter) {
        return adPresenter.remoteConfigInteractor;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final TelemetryReporter getTelemetryLogger(AdPresenter adPresenter) {
        return adPresenter.telemetryLogger;
    }

    /**
     * Called by AdLoadListener only for adaptive requests, after the load, to publish the loaded
     * height.
     */
    public static final void onAdLoaded(AdPresenter adPresenter, PublisherAdViewLayout publisherAdViewLayout) {
        adPresenter.updateAdaptiveHeight(publisherAdViewLayout);
    }

    /**
     * regenerateIds is called on the same provider whose getRandomId supplies getCorrelator and
     * the Correlator of every load request.
     */
    public final void resetCorrelator() {
        this.correlatorProvider.regenerateIds();
    }

    /**
     * Same sequence as refreshAd, except that the product is fixed to AdProduct.Default and
     * dynamicAdProduct is passed on to the loader.
     */
    public final void dynamicAdRefresh(
            PublisherAdViewLayout publisherAdViewLayout,
            LocationModel location,
            AdViewSize size,
            WindowManager windowManager,
            Map<String, String> map,
            AppEventListener appEventListener,
            DynamicAdProduct dynamicAdProduct,
            kotlin.jvm.functions.Function0 booleanProvider,
            kotlin.jvm.functions.Function1 exceptionHandler
    ) {
        s_2.j(publisherAdViewLayout, "publisherAdViewLayout");
        s_2.j(location, "location");
        s_2.j(size, "size");
        applyAdSize(windowManager, size, publisherAdViewLayout, booleanProvider);
        if (!isAdsDisabled()) {
            // INVISIBLE keeps the layout's space while the request runs; AdLoadListener sets the
            // final visibility.
            publisherAdViewLayout.setVisibility(4);
            loadAd(
                    this.correlatorProvider.getRandomId(),
                    publisherAdViewLayout,
                    AdProduct.Default,
                    location,
                    map,
                    appEventListener,
                    dynamicAdProduct,
                    size,
                    exceptionHandler);
        }
    }

    /**
     * Default-argument bridge: each set bit in i10 replaces one trailing parameter with null, from
     * bit 8 for windowManager up to bit 256 for exceptionHandler, and a non-null obj is rejected.
     */
    public static void dynamicAdRefreshWithDefaults(
            AdPresenter adPresenter,
            PublisherAdViewLayout publisherAdViewLayout,
            LocationModel locationModel,
            AdViewSize adViewSize,
            WindowManager windowManager,
            Map map,
            AppEventListener appEventListener,
            DynamicAdProduct dynamicAdProduct,
            kotlin.jvm.functions.Function0 booleanProvider,
            kotlin.jvm.functions.Function1 exceptionHandler,
            int i10,
            Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dynamicAdRefresh");
        } else {
            if ((i10 & 8) != 0) {
                windowManager = null;
            }

            if ((i10 & 16) != 0) {
                map = null;
            }

            if ((i10 & 32) != 0) {
                appEventListener = null;
            }

            if ((i10 & 64) != 0) {
                dynamicAdProduct = null;
            }

            if ((i10 & 128) != 0) {
                booleanProvider = null;
            }

            if ((i10 & 256) != 0) {
                exceptionHandler = null;
            }

            adPresenter.dynamicAdRefresh(publisherAdViewLayout, locationModel, adViewSize, windowManager, map, appEventListener, dynamicAdProduct, booleanProvider, exceptionHandler);
        }
    }

    public final MutableLiveData getHeightData() {
        return this.heightData;
    }

    public final String getCorrelator() {
        return this.correlatorProvider.getRandomId();
    }

    /**
     * Ads count as disabled whenever the premium flag in shared preferences is set.
     */
    public final boolean isAdsDisabled() {
        return PrefsKt.isPremium(this.appSharedPreferences);
    }

    /**
     * These flags read AdsRemoteConfig through the Lazy field, so whichever flag is read first
     * triggers the config lookup.
     */
    public final boolean isLazyLoadEnabled() {
        return getAdsRemoteConfig().getAdLazyLoad();
    }

    public final boolean isHybridWeatherEnabled() {
        return getAdsRemoteConfig().getUseHybridWeatherInCompanion();
    }

    public final boolean isAdaptiveAdsEnabled2() {
        return getAdsRemoteConfig().isAdaptiveAdsEnabled();
    }

    public final boolean isExpandedAdsEnabled2() {
        return getAdsRemoteConfig().isExpandedAdsEnabled();
    }

    /**
     * Mask 496 is 16+32+64+128+256, so windowManager, map, appEventListener, booleanProvider and
     * exceptionHandler are all null: no adaptive sizing even for ADAPTIVE, pos=top targeting, and
     * the parent view toggled when ads are disabled.
     */
    public final void refreshAdMinimal(
            PublisherAdViewLayout publisherAdViewLayout,
            LocationModel location,
            AdProduct product,
            AdViewSize size
    ) {
        s_2.j(publisherAdViewLayout, "publisherAdViewLayout");
        s_2.j(location, "location");
        s_2.j(product, "product");
        s_2.j(size, "size");
        refreshAdWithDefaults(this, publisherAdViewLayout, location, product, size, null, null, null, null, null, 496, null);
    }

    /**
     * Sizes the layout, then, unless ads are disabled, hides it and requests an ad under a
     * correlator from getRandomId; booleanProvider only matters on the disabled path, since the
     * load listener always toggles without a callback.
     */
    public final void refreshAd(
            PublisherAdViewLayout publisherAdViewLayout,
            LocationModel location,
            AdProduct product,
            AdViewSize size,
            WindowManager windowManager,
            Map<String, String> map,
            AppEventListener appEventListener,
            kotlin.jvm.functions.Function0 booleanProvider,
            kotlin.jvm.functions.Function1 exceptionHandler
    ) {
        s_2.j(publisherAdViewLayout, "publisherAdViewLayout");
        s_2.j(location, "location");
        s_2.j(product, "product");
        s_2.j(size, "size");
        applyAdSize(windowManager, size, publisherAdViewLayout, booleanProvider);
        if (!isAdsDisabled()) {
            publisherAdViewLayout.setVisibility(4);
            loadAd(
                    this.correlatorProvider.getRandomId(),
                    publisherAdViewLayout,
                    product,
                    location,
                    map,
                    appEventListener,
                    null,
                    size,
                    exceptionHandler);
        }
    }

    /**
     * Same mask scheme as dynamicAdRefreshWithDefaults but shifted by the product parameter: bit
     * 16 clears windowManager, through bit 256 for exceptionHandler.
     */
    public static void refreshAdWithDefaults(
            AdPresenter adPresenter,
            PublisherAdViewLayout publisherAdViewLayout,
            LocationModel locationModel,
            AdProduct adProduct,
            AdViewSize adViewSize,
            WindowManager windowManager,
            Map map,
            AppEventListener appEventListener,
            kotlin.jvm.functions.Function0 booleanProvider,
            kotlin.jvm.functions.Function1 exceptionHandler,
            int i10,
            Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshAd");
        } else {
            adPresenter.refreshAd(
                    publisherAdViewLayout,
                    locationModel,
                    adProduct,
                    adViewSize,
                    (i10 & 16) != 0 ? null : windowManager,
                    (i10 & 32) != 0 ? null : map,
                    (i10 & 64) != 0 ? null : appEventListener,
                    (i10 & 128) != 0 ? null : booleanProvider,
                    (i10 & 256) != 0 ? null : exceptionHandler);
        }
    }

    /**
     * For premium users the layout, and its parent when no callback is given, become GONE and
     * nothing else happens. Otherwise an adaptive size is computed only for an ADAPTIVE size with
     * a window manager; in every other case, including ADAPTIVE without a window manager, an
     * AdSize is taken from adViewSize.getSizes().
     */
    private final void applyAdSize(
            WindowManager windowManager,
            AdViewSize adViewSize,
            PublisherAdViewLayout publisherAdViewLayout,
            kotlin.jvm.functions.Function0 booleanProvider
    ) {
        AdSize adSize;
        if (isAdsDisabled()) {
            toggleAdVisibility(publisherAdViewLayout, false, booleanProvider);
        } else {
            if ((adViewSize instanceof AdViewSize.ADAPTIVE) && windowManager != null) {
                Context context = publisherAdViewLayout.getContext();
                s_2.i(context, "publisherAdViewLayout.context");
                adSize = getAdaptiveSize(context, windowManager, (AdViewSize.ADAPTIVE) adViewSize);
            } else {
                adSize = null;
            }

            // Recorded before the fallback, so a fixed size leaves adaptiveWidth at 0.
            this.adaptiveWidth = adSize != null ? adSize.getWidth() : 0;
            if (adSize == null) {
                adSize = (AdSize) l_2.I(adViewSize.getSizes());
            }

            // Height is measured in pixels for the layout's context, e.g. a 50 dp banner at
            // density 2.0 gives 100, and is posted so that observers learn the slot height before
            // the ad arrives.
            int heightInPixels = adSize.getHeightInPixels(publisherAdViewLayout.getContext());
            publisherAdViewLayout.setAdSize(adViewSize, adSize);
            this.heightData.postValue(heightInPixels);
        }
    }

    // The parent view is only toggled when no callback is given to handle it.
    final void toggleAdVisibility(PublisherAdViewLayout publisherAdViewLayout, boolean enable, kotlin.jvm.functions.Function0 booleanProvider) {
        // 0 is VISIBLE and 8 is GONE; the callback's return value is ignored, and only whether one
        // was given matters.
        publisherAdViewLayout.setVisibility(enable ? 0 : 8);
        Unit callbackResult;
        if (booleanProvider != null) {
            booleanProvider.invoke();
            callbackResult = Unit.INSTANCE;
        } else {
            callbackResult = null;
        }

        if (callbackResult == null) {
            ViewParent parent = publisherAdViewLayout.getParent();
            View parentView = parent instanceof View ? (View) parent : null;
            if (parentView != null) {
                parentView.setVisibility(enable ? 0 : 8);
            }
        }
    }

    /**
     * Reads the size the ad view reports after loading; when that is null, nothing is logged or
     * published.
     */
    private final void updateAdaptiveHeight(PublisherAdViewLayout publisherAdViewLayout) {
        AdSize adSize = publisherAdViewLayout.adView.getAdSize();
        if (adSize != null) {
            Logger2.getInstance().debug("AdPresenter", "Adaptive Ad loaded: width: " + adSize.getWidth() + "height" + adSize.getHeight());
            this.heightData.n(adSize.getHeightInPixels(publisherAdViewLayout.getContext()));
        }
    }

    /**
     * Starts from a copy of the loader's dataMap. Without a caller map, pos=top is added; with
     * one, its entries are written over the loader's keys, and no pos is added unless the caller
     * map carries one.
     */
    private final Map<String, String> buildRequestParams(Map<String, String> dataMap, Map<String, String> map, AdViewSize adViewSize, boolean isAdaptive) {
        Map<String, String> mutableMap = n0_2.w(dataMap);
        if (map == null) {
            mutableMap.put("pos", "top");
        } else {
            mutableMap.putAll(map);
        }

        // Written after the caller map, so adaptive (the text true or false) and ab_rand cannot be
        // overridden by it.
        mutableMap.put("adaptive", String.valueOf(isAdaptive));
        mutableMap.put("ab_rand", RequestIdGenerator.generate(this.correlatorProvider, false, 1, null));
        if (isAdaptive) {
            mutableMap.putAll(this.buildAdaptiveParams(adViewSize));
        }

        return (Map)mutableMap;
    }

    /**
     * Singleton sizes are matched by equality and MULTISIZE by type; everything else, ADAPTIVE
     * included, is reported as AdNative.
     */
    private final Event mapSizeToEvent(AdViewSize adViewSize) {
        return s_2.e(adViewSize, AdViewSize.BOX.INSTANCE) ?
                Event.AdBox :
                (s_2.e(adViewSize, AdViewSize.BANNER.INSTANCE) ?
                        Event.AdBanner :
                        (s_2.e(adViewSize, AdViewSize.INTERSTITIAL.INSTANCE) ?
                                Event.AdInterstitial :
                                (s_2.e(adViewSize, AdViewSize.LEADERBOARD.INSTANCE) ?
                                        Event.AdLeaderboard :
                                        (adViewSize instanceof AdViewSize.MULTISIZE ?
                                                Event.AdMultisize :
                                                Event.AdNative))));
    }

    // Falls back to the current orientation size when no max height is set.
    private final AdSize getAdaptiveSize(Context context, WindowManager windowManager, AdViewSize.ADAPTIVE adViewSize) {
        // Converts the window width from pixels to dp and truncates it, e.g. 1080 px at density
        // 2.625 gives 411 dp; API 30 and later use the current window bounds, older versions the
        // display width.
        float density = context.getResources().getDisplayMetrics().density;
        int widthInDp = (int)((float)(Build.VERSION.SDK_INT >= 30 ? windowManager.getCurrentWindowMetrics().getBounds().width() : context.getResources().getDisplayMetrics().widthPixels) / density);
        Number maxHeight = adViewSize.getMaxHeight();
        AdSize adSize;
        // A max height, truncated to int, caps the height of the inline adaptive banner.
        if (maxHeight != null) {
            adSize = AdSize.getInlineAdaptiveBannerAdSize(widthInDp, maxHeight.intValue());
        } else {
            adSize = null;
        }

        if (adSize == null) {
            adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, widthInDp);
        }

        s_2.i(adSize, "adViewSize.maxHeight?.le\u2026ext, widthInDp)\n        }");
        Logger2.getInstance().debug(TAG, "Adaptive AdSize: " + adSize);
        return adSize;
    }

    /**
     * fullwidth_size is added only when the size is ADAPTIVE and remote config enables adaptive
     * ads. For example, adaptiveWidth 411 with max height 90 gives 411x90, and a null max height
     * is written as the text null.
     */
    private final Map<String, String> buildAdaptiveParams(AdViewSize adViewSize) {
        Map params = n0_2.j();
        if (adViewSize instanceof AdViewSize.ADAPTIVE && this.isAdaptiveAdsEnabled2()) {
            params = n0_2.f(zt.z_2.a("fullwidth_size", this.adaptiveWidth + "x" + ((AdViewSize.ADAPTIVE)adViewSize).getMaxHeight()));
        }

        return (Map)params;
    }

    private final AdsRemoteConfig getAdsRemoteConfig() {
        return (AdsRemoteConfig)this.adsRemoteConfig.getValue();
    }

    /**
     * The Correlator entry goes to requestAdForLayout, whose callback supplies the request config
     * and loader data. From these, the request params and an AdLoadListener are built, and the
     * load starts with the same correlator.
     */
    private final void loadAd(
            String correlator,
            PublisherAdViewLayout publisherAdViewLayout,
            AdProduct product,
            LocationModel location,
            Map<String, String> map,
            AppEventListener appEventListener,
            DynamicAdProduct dynamicAdProduct,
            AdViewSize adViewSize,
            kotlin.jvm.functions.Function1 exceptionHandler
    ) {
        Map<String, String> correlatorParams = n0_2.n(zt.z_2.a("Correlator", correlator));
        this.adManagementHelper.requestAdForLayout(publisherAdViewLayout, correlatorParams, product, location, dynamicAdProduct, (requestConfig, dataMap) -> {
            boolean isAdaptive = adViewSize instanceof AdViewSize.ADAPTIVE;
            Map<String, String> requestParams = buildRequestParams(dataMap, map, adViewSize, isAdaptive);
            // Each request gets its own listener carrying its size, product and location, so
            // failure telemetry and visibility follow this request.
            AdLoadListener adLoadListener = new AdLoadListener(exceptionHandler, publisherAdViewLayout, isAdaptive, this, appEventListener, adViewSize, location, product);
            adManagementHelper.loadAd(publisherAdViewLayout, requestConfig, requestParams, adLoadListener, correlator, appEventListener, location, dynamicAdProduct);
        });
    }
}
