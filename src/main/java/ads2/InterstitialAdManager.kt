/*
 * Loads one Google Ad Manager interstitial at a time and shows it at most once, reporting progress
 * as AdState values on stateLiveData. preload skips premium users and UI-testing builds, builds
 * request parameters on the IO dispatcher, then hands the request to the header bidding loader on
 * the default dispatcher with adLoadCallback as listener. A successful load stores the ad with a
 * timestamp and suppresses Firebase in-app messages, and show displays it only while it is under
 * one hour old. Dismissal, a failure to show or a failed load lifts the suppression again.
 */
package ads2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import app.ads.bidding.HeaderBiddingAdLoader
import app.ads.request.AdManagerRequestFactory
import app.ads.url.AdUrlBuilder
import app.core.DispatcherProvider
import app.core.TimeProvider
import app.core.log.Logger2
import app.core.prefs.SharedPrefsStore
import app.core2.BuildMode
import app.review.InAppReviewInteractor
import app.serialization.CountryResolver
import app.startup2.logDebug
import app.ui.system.SingleLiveEvent
import ad.card.AdProductProvider
import ad.request.AdCountryCodeInteractor
import ad.request.AdLoader2
import ad.request.InterstitialTelemetry
import ads.experiment.OverviewExperimentAdParams
import ads5.AdRequestConfig
import ads5.RequestIdGenerator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.location.model.LocationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.ext.isPremium
import ui.adclose.AdShownFlag
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class InterstitialAdManager(
        private val timeProvider: TimeProvider,
        private val appLocale: CountryResolver,
        private val correlatorProvider: RequestIdGenerator,
        private val adManagementHelper: AdLoader2,
        private val headerBiddingInteractor: HeaderBiddingAdLoader,
        private val appSharedPreferences: SharedPrefsStore,
        private val adContentTaggingInteractor: AdUrlBuilder,
        private val googleAdProvider: AdManagerRequestFactory,
        private val interstitialTracker: InterstitialTelemetry,
        private val firebaseInAppMessaging: FirebaseInAppMessaging,
        private val dispatcherProvider: DispatcherProvider,
        private val inAppReviewInteractor: InAppReviewInteractor,
        private val interstitialAdsLoadedFlag: AdShownFlag,
        private val adCountryCodeInteractor: AdCountryCodeInteractor,
        private val applicationMode: BuildMode,
        private val overviewTestAdParamsInteractor: OverviewExperimentAdParams
) : AdCallback {

    companion object {
        private val TAG = InterstitialAdManager::class.simpleName
        /**
         * One hour is 3,600,000 ms, the limit that isAdCacheValid compares the ad's age against.
         */
        private val CACHE_DURATION_MS = TimeUnit.HOURS.toMillis(1)
    }

    /**
     * Set by onAdLoaded and cleared by show and onAdShowedFullScreenContent, so each loaded ad
     * reaches show at most once.
     */
    private var interstitialAd: AdManagerInterstitialAd? = null
    /**
     * Stays 0 until the first load; show also needs a non-null ad, so the zero value alone never
     * lets an ad through.
     */
    private var adLoadTimeMillis: Long = 0
    /**
     * Holds the location from the latest preload call, which show later passes to
     * recordFcapExceeded.
     */
    private var location: LocationModel? = null
    /**
     * Never reset by show; a second show is blocked because interstitialAd is null by then.
     */
    private var adLoaded: Boolean = false
    private var messagesSuppressed: Boolean = false

    /**
     * setValue calls on this must happen on the main thread, while the load callbacks use
     * postValue.
     */
    private val _stateLiveData = SingleLiveEvent<AdState>()

    val stateLiveData: LiveData<AdState>
        get() = _stateLiveData

    val adLoadCallback = object : AdManagerInterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
            this@InterstitialAdManager.interstitialAd = interstitialAd
            Logger2.getInstance().debug(TAG, "onAdLoaded")
            adLoadTimeMillis = timeProvider.getCurrentTimeMillis()
            // Keeps Firebase in-app messages from appearing while a loaded ad waits to be shown.
            setSuppressed(true)
            adLoaded = true
            interstitialAdsLoadedFlag.markShown()

            inAppReviewInteractor.launchReviewFlow()

            // postValue is used because this callback's thread is not fixed by this class.
            _stateLiveData.postValue(AdState.LOAD_SUCCESS)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            setSuppressed(false)
            adLoaded = false
            _stateLiveData.postValue(AdState.LOAD_FAIL)
        }
    }

    /**
     * Mirrors the last value passed to Firebase through setSuppressed.
     */
    val isSuppressed: Boolean
        get() = messagesSuppressed

    private fun isAdCacheValid(): Boolean {
        // Example: an ad loaded at t=1,000,000 is still valid at 4,500,000 (age 3,500,000) but
        // stale at 4,600,000, because an age of 3,600,000 is not strictly less than the limit.
        return timeProvider.getCurrentTimeMillis() - adLoadTimeMillis < CACHE_DURATION_MS
    }

    /**
     * Updates the local flag and Firebase together so isSuppressed matches what Firebase was last
     * told.
     */
    private fun setSuppressed(isSuppressed: Boolean) {
        messagesSuppressed = isSuppressed
        firebaseInAppMessaging.setMessagesSuppressed(isSuppressed)
    }

    /**
     * Attaches a [FullScreenContentCallback] to the provided [AdManagerInterstitialAd].
     * Handles different ad lifecycle events such as when the ad is dismissed, fails to show,
     * or is successfully shown.
     */
    private fun attachFullScreenCallback(ad: AdManagerInterstitialAd) {
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                this.logDebug("Ad was dismissed.")
                setSuppressed(false)
                _stateLiveData.setValue(AdState.DISMISSED)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                this.logDebug("Ad failed to show.")
                // Lifts suppression but posts no state, so observers stay on their last value.
                setSuppressed(false)
            }

            override fun onAdShowedFullScreenContent() {
                this.logDebug("Ad showed fullscreen content.")
                // Clears the reference once the ad is on screen.
                interstitialAd = null
            }
        }
    }

    /**
     * Turns the callback-based fetchAdParams into a suspend call. If onReady never fires, the
     * coroutine stays suspended, and a second onReady would throw because a continuation can be
     * resumed only once.
     */
    private suspend fun requestAdManagerRequest(
            locationModel: LocationModel,
            adProduct: AdProduct
    ): AdManagerAdRequest = suspendCoroutine { continuation ->
        adManagementHelper.fetchAdParams(
                null,
                adProduct,
                locationModel,
                object : AdLoader2.AdRequestCallback {
                    override fun onReady(
                            adRequestConfig: AdRequestConfig,
                            adParams: MutableMap<String, String>
                    ) {
                        adParams["new_interstitial"] = "true,no_prefetch"
                        // These ids come from correlatorProvider, which preload regenerates before
                        // each request.
                        val cmsCorrelator = correlatorProvider.getRandomId()
                        adParams["correlator"] = cmsCorrelator
                        adParams["ab_rand"] = correlatorProvider.buildClientId()
                        // The experiment parameters are merged last, so they overwrite any earlier
                        // key with the same name.
                        adParams.putAll(overviewTestAdParamsInteractor.getAdParams("1"))
                        val productId = adProduct.product
                        val contentUrl2 = adProduct.adsProduct
                        // The content URL is built from the product's adsProduct and the requested
                        // location.
                        val aplpUrl = adContentTaggingInteractor.buildUrl(contentUrl2, locationModel)
                        continuation.resume(googleAdProvider.buildAdRequest(productId, adParams, aplpUrl))
                    }
                }
        )
    }

    /**
     * The country code returned for the app locale fills the third path segment of the ad unit.
     */
    private fun buildAdUnitPath() = String.format("/00000000/MobileApps-Example/%1s/interstitial",
            adCountryCodeInteractor.getCountryCode(appLocale))


    private fun isAdFree(): Boolean {
        return appSharedPreferences.isPremium
    }

    fun preload(context: Context, locationModel: LocationModel, adProduct: AdProduct) {
        // Returns without posting any state, so observers see no LOADING for premium users or
        // UI-testing builds.
        if (isAdFree() || applicationMode == BuildMode.UI_TESTING)
            return

        // setValue means preload must be called on the main thread.
        _stateLiveData.setValue(AdState.LOADING)
        correlatorProvider.regenerateIds()

        location = locationModel
        Logger2.getInstance().debug(TAG, "preloading interstitial for " + locationModel.name)
        CoroutineScope(dispatcherProvider.getIoDispatcher()).launch {
            val adRequest = requestAdManagerRequest(locationModel, adProduct)
            // Only the loading call is moved to the default dispatcher; building the parameters
            // stays on IO.
            withContext(dispatcherProvider.getDefaultDispatcher()) {
                headerBiddingInteractor.loadInterstitialAd(
                        context = context,
                        adRequest = adRequest,
                        adUnitPath = buildAdUnitPath(),
                        adListener = adLoadCallback,
                        adProduct = adProduct
                )
            }
        }
    }

    /**
     * Shows this instance of the interstitial ad if it is valid and its cache is still fresh and loaded if available.
     * Resets interstitialAd upon displaying the ad.
     *
     * @param        activity The activity launching the Interstitial Ad.
     */
    fun show(activity: Activity?, adProduct: AdProductProvider) {
        // The ad must exist, be under an hour old and have been marked loaded, or the attempt is
        // tracked as ineligible.
        if (interstitialAd == null || !isAdCacheValid() || !adLoaded) {
            interstitialTracker.trackEligibility(false)
            return
        }

        // With a null activity nothing happens: the ad is kept and no eligibility is tracked.
        activity?.let {
            // The callback is attached before show so the dismiss and show events reach this
            // manager.
            attachFullScreenCallback(interstitialAd!!)
            interstitialAd?.show(it)
            interstitialAd = null
            interstitialTracker.trackEligibility(true)
            // Skipped when preload has never stored a location.
            location?.let { it1 ->
                interstitialTracker.recordFcapExceeded(it1, adProduct.getAdProduct())
            }
        }
    }


    /**
     * True exactly when the latest state value is DISMISSED.
     */
    override val isShowing: Boolean
        get() = stateLiveData.value == AdState.DISMISSED

    override fun dismiss() {
        // Uses the setter, so like preload this must run on the main thread.
        _stateLiveData.value = AdState.COMPLETED
    }
}
