/*
 * Runs header bidding before an Ad Manager banner or interstitial load. The Amazon TAM and Prebid
 * requests run at the same time under a shared timeout from the remote config. Each bidder that
 * answers copies its key-value pairs into the same request's custom targeting. The ad is then
 * loaded with that request, whether bidding finished or timed out. When remote config and the
 * fallback flags rule bidding out, the ad loads at once with no bids.
 */
package app.ads.bidding

import android.content.Context
import ads4.AdUnitProvider
import ads4.AmazonAdsInitializer
import ads4.PrebidInitializer
import com.amazon.device.ads.b_2
import com.amazon.device.ads.f_2
import com.amazon.device.ads.u_2
import com.amazon.device.ads.v_2
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.rensavel.android.common.configuration.model.HeaderBiddingRemoteConfig
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.ads.model.AdViewSize
import com.rensavel.android.features.ads.model.DynamicAdProduct
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import app.core.DispatcherProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.core.log.Logger2
import org.prebid.mobile.AdUnit
import org.prebid.mobile.OnCompleteListener
import org.prebid.mobile.ResultCode
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource

/**
 * isBiddingEnabled is only passed on to both createAdUnit calls, while the two fallback flags only
 * feed biddingAllowed.
 */
class HeaderBiddingAdLoader(
    private val prebidRepository: PrebidInitializer,
    private val prebidAdUnitRepository: AdUnitProvider<AdUnit>,
    private val amazonTamRepository: AmazonAdsInitializer,
    private val amazonTamHeaderBiddingParameterRepository: AdUnitProvider<u_2>,
    private val isBiddingEnabled: Boolean,
    private val isAmazonFallback: Boolean,
    private val isPrebidFallback: Boolean,
    private val headerBiddingRemoteConfig: HeaderBiddingRemoteConfig,
    private val telemetryLogger: TelemetryReporter,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * && binds tighter than ||, so this equals anyEnabled && (!isAmazonFallback ||
     * isPrebidFallback). For example, prebidEnabled true, isAmazonFallback true and
     * isPrebidFallback false gives false. The value is computed once on first use and kept for the
     * life of the instance.
     */
    private val biddingAllowed by lazy {
        (headerBiddingRemoteConfig.prebidEnabled || headerBiddingRemoteConfig.amazonTAMEnabled) &&
                !isAmazonFallback || (headerBiddingRemoteConfig.prebidEnabled ||
                headerBiddingRemoteConfig.amazonTAMEnabled) && isPrebidFallback
    }

    companion object {
        private val TAG = HeaderBiddingAdLoader::class.simpleName
    }

    private fun isBiddingAllowed(): Boolean {
        return biddingAllowed
    }

    private fun loadWithTimeout(
        request: AdManagerAdRequest,
        size: AdViewSize,
        product: AdProduct,
        dynamicAdProduct: DynamicAdProduct? = null,
        loadAd: () -> Unit
    ) {
        // Without bidding, loadAd runs right away on the caller's thread and the request gets no
        // bid targeting.
        if (!isBiddingAllowed()) {
            loadAd()
            return
        }

        // With bidding, the call returns at once and the ad loads later from this new scope, so
        // callers must not expect the load to have started on return.
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            // The timeout block waits for both child launches, so result is the last Job when both
            // finish in time and null when the timeout cancels them. Example: with a 1000 ms
            // timeout, Amazon answering at 300 ms and Prebid silent, Prebid is cancelled and only
            // Amazon keys reach the request.
            val result = withTimeoutOrNull(headerBiddingRemoteConfig.timeoutInMillis) {
                // Attempting to run both bidders simultaneously
                launch {
                    if (headerBiddingRemoteConfig.amazonTAMEnabled) {
                        Logger2.instance().debug(TAG, "Making amazon tam call")
                        requestAmazonTam(size, request, product, dynamicAdProduct)
                    }
                }

                launch {
                    if (headerBiddingRemoteConfig.prebidEnabled) {
                        Logger2.instance().debug(TAG, "Making Prebid call")
                        // Only the Prebid request is moved to the default dispatcher, while the
                        // Amazon request stays on the io dispatcher.
                        withContext(dispatcherProvider.defaultDispatcher) {
                            requestPrebid(size, request)
                        }
                    }
                }
            }
            if (result == null) {
                Logger2.instance().debug(TAG, "withTimeout limit reached")
            }
            // This step runs after both the timeout path and the finished path, so an ad is always
            // requested.
            withContext(dispatcherProvider.defaultDispatcher) {
                Logger2.instance().debug(TAG, "Loading Ad")
                loadAd()
            }
        }
    }

    private suspend fun requestPrebid(size: AdViewSize, request: AdManagerAdRequest): Boolean {
        // With no ad unit there is no fetch, and the request gets no Prebid keys.
        val adUnit = prebidAdUnitRepository.createAdUnit(size, isBiddingEnabled) ?: return false
        return suspendCancellableCoroutine { continuation ->
            val targetingMap = HashMap<String, String>()
            // fetchDemand fills targetingMap, and onComplete copies every entry into the request
            // and resumes true whatever the resultCode, so an empty map still counts as done.
            adUnit.fetchDemand(targetingMap, object : OnCompleteListener {
                override fun onComplete(resultCode: ResultCode?) {
                    val pairs = targetingMap.entries
                    for (pair in pairs) {
                        request.customTargeting.putString(pair.key, pair.value)
                    }
                    continuation.resume(true)
                }
            })
        }
    }

    private suspend fun requestAmazonTam(
        size: AdViewSize,
        request: AdManagerAdRequest,
        product: AdProduct,
        dynamicAdProduct: DynamicAdProduct?
    ): Boolean {
        // With no Amazon request object, this returns false before any call and adds no Amazon
        // keys.
        val dtbAdRequest =
            amazonTamHeaderBiddingParameterRepository.createAdUnit(size, isBiddingEnabled)
                ?: return false
        return suspendCancellableCoroutine { continuation ->
            try {
                dtbAdRequest.u(object : f_2 {
                    // Each entry of e() becomes one targeting key, with its values joined by
                    // commas, so a key with values x and y is stored as "x,y".
                    override fun a(dtbAdResponse: v_2) {

                        Logger2.instance().debug(TAG, "Amazon TAM call succeeded")

                        val amazonParams =
                            hashMapOf<String, String>()

                        amazonParams.putAll(
                            dtbAdResponse.e()
                                .map { it.key to it.value.joinToString(",") }
                        )

                        for (amazonParam in amazonParams) {
                            request.customTargeting.putString(amazonParam.key, amazonParam.value)
                        }

                        continuation.resume(true)
                    }

                    // This path adds no keys and resumes false, so only the Prebid keys, if any,
                    // reach the request.
                    override fun b(adError: b_2) {
                        Logger2.instance().debug(TAG, "Amazon TAM call failed")
                        continuation.resume(false)
                    }
                })
            } catch (exception: IllegalArgumentException) {
                // The error is reported under the dynamic product when one is given, otherwise
                // under the product, with an empty message when the exception has none. Resuming
                // false afterwards lets this launch end now instead of holding the load until the
                // timeout.
                telemetryLogger.send(
                    category = Category.Ads,
                    event = Event.AmazonTam,
                    cause = Cause.UnexpectedState,
                    level = Level.Warning,
                    message = exception.localizedMessage ?: "",
                    source = TelemetrySource.APP,
                    product = dynamicAdProduct?.telemetryProduct ?: product.telemetryProduct
                )
                continuation.resume(false)
            }
        }
    }

    fun loadBannerAd(
        adRequest: AdManagerAdRequest,
        publisherAdView: AdManagerAdView,
        adViewSize: AdViewSize,
        adProduct: AdProduct,
        dynamicAdProduct: DynamicAdProduct?
    ) {
        // The banner is loaded into the given view with the same request object that the bidders
        // added keys to.
        loadWithTimeout(
            request = adRequest,
            size = adViewSize,
            product = adProduct,
            dynamicAdProduct = dynamicAdProduct,
            loadAd = {
                publisherAdView.loadAd(adRequest)
            }
        )
    }

    fun loadInterstitialAd(
        context: Context,
        adRequest: AdManagerAdRequest,
        adUnitId: String,
        adManagerInterstitialAdLoadCallback: AdManagerInterstitialAdLoadCallback,
        adProduct: AdProduct
    ) {
        // Interstitials always bid with the fixed INTERSTITIAL size and no dynamic product, so any
        // telemetry uses adProduct.
        loadWithTimeout(
            request = adRequest,
            size = AdViewSize.INTERSTITIAL,
            product = adProduct,
            loadAd = {
                AdManagerInterstitialAd.load(
                    context,
                    adUnitId,
                    adRequest,
                    adManagerInterstitialAdLoadCallback
                )
            }
        )
    }

    /**
     * This calls initialize again on each bidder enabled in remote config, and does nothing when
     * biddingAllowed is false.
     */
    fun clearBidderState() {
        if (!isBiddingAllowed()) {
            return
        }

        if (headerBiddingRemoteConfig.prebidEnabled) {
            prebidRepository.initialize()
        }
        if (headerBiddingRemoteConfig.amazonTAMEnabled) {
            amazonTamRepository.initialize()
        }
    }
}
