/*
 * Builds three ad item views and loads banner ads into the primary and secondary slots through
 * AdPresenter, resizing each slot's layout to the size the loaded ad reports. Only the primary
 * slot listens for app events. Those events carry either sponsorship JSON, which is parsed and
 * published through getSponsorshipEvents, or a request to load a custom native ad, which is
 * published through getAdDataLiveData. When the hybrid flag is on, a sponsorship ad loads into the
 * mid layout instead, and its events feed the same JSON path. loadAd needs a current location;
 * without one it does nothing.
 */
package ads2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ad.request.IwcAdRequestLoader

import app.ads.CustomFormatAdCallback
import app.core.log.Logger2
import app.di4.AdvancedLocationManager
import app.startup2.DeviceSettingsChecker
import app.startup2.logDebug
import app.startup2.logDebugWithTag
import app.time.ModelJsonCodec
import app.ui.system.inflateView

import ads.InCompanionAdPolicy
import ads.experiment.OverviewExperimentAdParams

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AppEventListener
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.common.sponsorshipcontent.model.SponsorshipEventModel
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.ads.model.AdViewSize
import com.rensavel.android.features.location.model.LocationModel

import kotlinx.serialization.decodeFromString

class WeatherDetailsAdStagingAreaPresenter(
    private val context: Activity,
    private val adProduct: AdProduct,
    private val adPresenter: AdPresenter,
    private val advancedLocationManager: AdvancedLocationManager,
    private val deviceInfoInteractor: DeviceSettingsChecker,
    private val weatherCompanionSponsorshipAdRequest: IwcAdRequestLoader,
    private val weatherInCompanionFrequencyCapComputer: InCompanionAdPolicy,
    private val overviewTestAdParamsInteractor: OverviewExperimentAdParams,
) {
    /**
     * Holds the most recent custom-format ad; it is assigned only in onAdLoaded.
     */
    private var loadedNativeAd: NativeCustomFormatAd? = null

    /**
     * Both LiveData fields are written through value, which LiveData requires to happen on the
     * main thread.
     */
    private val sponsorshipEvents = MutableLiveData<SponsorshipEventModel>()
    private val adDataLiveData = MutableLiveData<NativeCustomFormatAd>()


    /**
     * Each delegate inflates its own copy of the list ad item inside a new, unattached
     * LinearLayout, so the three slots never share a view.
     */
    private val primaryAdItemView by lazy { createListAdView() }
    private val secondaryAdItemView by lazy { createListAdView() }
    private val midAdItemView by lazy { createListAdView() }

    /**
     * Reading any of these layouts first forces inflation of its item view.
     */
    private val inCompanionAdLayout by lazy { findAdLayout(primaryAdItemView) }
    private val bottomAdLayout by lazy { findAdLayout(secondaryAdItemView) }
    private val midAdLayout by lazy { findAdLayout(midAdItemView) }


    /**
     * The flags are read once, on first use, and then stay fixed for the presenter's lifetime.
     */
    private val isFirstAdEnabled: Boolean by lazy { adPresenter.isHybridWeatherEnabled() }
    private val isSecondAdEnabled: Boolean by lazy { adPresenter.isAdaptiveAdsEnabled2() }
    private val isThirdAdEnabled: Boolean by lazy { adPresenter.isExpandedAdsEnabled2() }

    /**
     * Touching the primary and bottom layouts here inflates those two item views at construction,
     * while the mid item view stays uninflated until a hybrid load.
     */
    init {
        // Ad layouts start collapsed until an ad size is known
        setLayoutSize(inCompanionAdLayout, 0, 0)
        setLayoutSize(bottomAdLayout, 0, 0)
    }

    fun getSponsorshipEvents(): LiveData<SponsorshipEventModel> = sponsorshipEvents


    fun getAdDataLiveData(): LiveData<NativeCustomFormatAd> = adDataLiveData
    /**
     * Parse failures are logged and dropped. A parsed event is posted only when both
     * backgroundImage and clickUrl are non-blank; for example, a blank clickUrl means nothing is
     * posted and nothing is logged.
     */
    private fun handleNativeAdJson(nativeAdJSON: String) {
        val jsonParser = ModelJsonCodec.instance.createJson()
        val sponsorshipEventModel = try {
            jsonParser.decodeFromString<SponsorshipEventModel>(nativeAdJSON)
        } catch (e: Exception) {
            Logger2.getInstance().errorWithThrowable("WeatherDetailsAdStagingAreaPresenter", "AppEventListener: failed to parse json", e)
            return
        }

        val missingContentURI = sponsorshipEventModel.backgroundImage.isNullOrBlank()
        val missingClickURL = sponsorshipEventModel.clickUrl.isNullOrBlank()

        if (!missingContentURI && !missingClickURL) {
            postSponsorshipEvent(sponsorshipEventModel)
        }
    }

    /**
     * Example: for an eligible primary slot the parameters are ad position "1" and iwc_eligible
     * "1", and the secondary slot uses "2". When the slot is ineligible, iwc_eligible is "false".
     * The experiment parameters are added last, so putAll overwrites any matching keys.
     */
    fun loadAd(isPrimary: Boolean) {
        val adLayout = if (isPrimary) inCompanionAdLayout else bottomAdLayout
        val location = advancedLocationManager.getCurrentLocation() ?: return
        val isIWCEligible = weatherInCompanionFrequencyCapComputer.isIwcEligible()
        val adSize = buildAdViewSize()

        val adParams = mutableMapOf<String, String>()

        if (isPrimary) {
            adParams.put("androidapp_ad_pos", "1")
            adParams.put("iwc_eligible", if (isIWCEligible) "1" else "false")
            adParams.putAll(overviewTestAdParamsInteractor.getAdParams("1"))
        } else {
            adParams.put("androidapp_ad_pos", "2")
            adParams.put("iwc_eligible", if (isIWCEligible) "2" else "false")
            adParams.putAll(overviewTestAdParamsInteractor.getAdParams("2"))
        }

        // The secondary slot passes a null listener, so it never receives app events.
        val appEventListener = if (isPrimary) {
            AppEventListener { name, info ->
                onAppEvent(name, info)
            }
        } else null

        // The trailing lambda resizes the chosen layout to the loaded ad's pixel size.
        adPresenter.refreshAd(
            publisherAdViewLayout = adLayout,
            location = location,
            adProduct = adProduct,
            adSize = adSize,
            wm = context.windowManager,
            adParameters = adParams,
            appEventListener = appEventListener,
        ) { size ->
            this.applyAdSize(adLayout, size)
        }

        // The hybrid request is sent only after the primary refresh has been issued, and only for
        // the primary slot.
        if (isFirstAdEnabled && isPrimary) {
            loadHybridSponsorshipAd()
        }
    }

    /**
     * Eligibility is checked again here. Unlike loadAd, this load does not resize the mid layout;
     * its size callback only logs and records the IWC impression for the frequency cap.
     */
    private fun loadHybridSponsorshipAd() {
        if (!weatherInCompanionFrequencyCapComputer.isIwcEligible()) return

        val location = advancedLocationManager.getCurrentLocation() ?: return
        val adParams = mapOf(
            "androidapp_ad_pos" to "1",
            "iwc_eligible" to "1",
        )
        adPresenter.refreshAd(
            publisherAdViewLayout = midAdLayout,
            location = location,
            adProduct = adProduct,
            adSize = AdViewSize.SPONSORSHIP_HYBRID,
            adParameters = adParams,
            appEventListener = AppEventListener { name, info -> onHybridAppEvent(name, info) },
            onAdSize = {
                logDebug("Hybrid sponsorship ad loaded")
                weatherInCompanionFrequencyCapComputer.recordIwcShown()
            }
        )
    }

    /**
     * Only nativeAdJSON is handled here; any other event name is just logged.
     */
    private fun onHybridAppEvent(name: String, info: String) {
        logDebugWithTag("WeatherDetailsAdStagingAreaPresenter", "Hybrid sponsorship event, name: $name, info: $info")
        when (name) {
            "nativeAdJSON" -> handleNativeAdJson(info)
        }
    }

    /**
     * The existing params object is mutated and then reassigned so the view requests a new layout.
     * If layoutParams were null, the cast would throw.
     */
    private fun setLayoutSize(adLayout: PublisherAdViewLayout, width: Int, height: Int) {
        val adParams = adLayout.layoutParams as ViewGroup.LayoutParams
        adParams.width = width
        adParams.height = height
        adLayout.layoutParams = adParams
    }


    /**
     * A null size leaves the layout as it was, which is still 0×0 if no size has arrived yet.
     * Sizes are converted from dp using the layout's density; for example, 320×50 at density 2
     * becomes 640×100 pixels.
     */
    private fun applyAdSize(adLayout: PublisherAdViewLayout, adSize: AdSize?) {
        adSize ?: return
        val width = adSize.getWidthInPixels(adLayout.context)
        val height = adSize.getHeightInPixels(adLayout.context)
        setLayoutSize(adLayout, width, height)
    }

    /**
     * INVISIBLE keeps the slots' space in the layout, so hiding them does not collapse the list.
     */
    fun setAdVisibility(visible: Boolean) {
        getPrimaryAdView().visibility = if (visible) View.VISIBLE else View.INVISIBLE
        getSecondaryAdView().visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setSecondaryVisible(visible: Boolean) {
        getSecondaryAdView().visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setPrimaryVisible(visible: Boolean) {
        getPrimaryAdView().visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * With the hybrid flag on, every event from the primary banner is ignored, because
     * onHybridAppEvent handles sponsorship JSON instead.
     */
    private fun onAppEvent(name: String, info: String) {
        logDebugWithTag("WeatherDetailsAdStagingAreaPresenter", "name: $name, info: $info")
        if (isFirstAdEnabled) return
        when (name) {
            "nativeAdJSON" -> handleNativeAdJson(info)
            "IWC_Custom_Rendering_Native" -> loadNativeCustomFormatAd()
        }
    }

    /**
     * On success the ad is stored, counted against the frequency cap, and its impression recorded
     * before it is published. Errors are only logged. The request passes AdPresenter's correlator
     * and zero impressions.
     */
    private fun loadNativeCustomFormatAd() {
        val location = advancedLocationManager.getCurrentLocation() ?: return
        weatherCompanionSponsorshipAdRequest.requestAd(location, object : CustomFormatAdCallback {
            override fun onAdLoaded(adContent: NativeCustomFormatAd) {
                Logger2.getInstance().debug(
                    "WeatherDetailsAdStagingAreaPresenter",
                    "onContentLoaded()"
                )

                loadedNativeAd = adContent
                weatherInCompanionFrequencyCapComputer.recordIwcShown()
                adContent.recordImpression()

                adDataLiveData.value = adContent
            }

            override fun onError(error: Throwable) {
                Logger2.getInstance().debugWithThrowable(
                    "WeatherDetailsAdStagingAreaPresenter",
                    "onError()",
                    error
                )
            }
        }, adPresenter.getCorrelator(), numOfImpressions = 0, adProduct)
    }

    /**
     * Branch order matters: small screens are checked first. Example: a small screen with the
     * adaptive flag on gets ADAPTIVE(100, MID_SIZE), and a large screen gets LEADERBOARD whatever
     * the adaptive flag says. Any other screen with the flag on gets ADAPTIVE(250, MULTISIZE). The
     * third flag is passed into the inner size.
     */
    private fun buildAdViewSize(): AdViewSize {
        return when {
            deviceInfoInteractor.isSmallScreen() -> {
                if (isSecondAdEnabled) {
                    AdViewSize.ADAPTIVE(
                        maxHeight = AVERAGE_AD_HEIGHT,
                        ad = AdViewSize.MID_SIZE(isThirdAdEnabled)
                    )
                } else {
                    AdViewSize.MID_SIZE(isThirdAdEnabled)
                }
            }

            deviceInfoInteractor.isLargeScreen() -> AdViewSize.LEADERBOARD
            isSecondAdEnabled -> {
                AdViewSize.ADAPTIVE(
                    maxHeight = MAX_AD_HEIGHT,
                    ad = AdViewSize.MULTISIZE(isThirdAdEnabled)
                )
            }

            else -> AdViewSize.MULTISIZE(isThirdAdEnabled)
        }
    }

    private fun createAdContainer(): ViewGroup {
        return LinearLayout(context)
    }

    /**
     * Inflated with attachToRoot false, so the caller decides where the view is added.
     */
    private fun createListAdView(): View {
        return inflateView(R.layout.weather_detial_list_ad_item, createAdContainer(), false)
    }


    private fun findAdLayout(adView: View): PublisherAdViewLayout {
        return adView.findViewById(R.id.publisher_ad_view)
    }

    /**
     * Hosts add these returned item views to their own containers; the mid item view is never
     * exposed.
     */
    fun getPrimaryAdView() = primaryAdItemView

    fun getSecondaryAdView() = secondaryAdItemView

    private fun postSponsorshipEvent(sponsorshipEventModel: SponsorshipEventModel) {
        sponsorshipEvents.value = sponsorshipEventModel
    }


    /**
     * These caps are used only as maxHeight for adaptive sizes: 100 on small screens and 250
     * otherwise.
     */
    companion object {
        private const val MAX_AD_HEIGHT = 250
        private const val AVERAGE_AD_HEIGHT = 100
    }
}
