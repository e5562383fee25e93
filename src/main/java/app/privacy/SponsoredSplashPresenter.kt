/*
 * Ends the launch splash by requesting a sponsored splash for the current location and racing that
 * request against a timeout taken from the splash sponsorship config. The outcome goes out through
 * a single-event LiveData: true when the ad loaded, and false when there is no location, the
 * request fails or the timeout fires first. Ad callbacks cancel the stored timeout job. A
 * successful load also starts a second coroutine that emits false after the default exposure time,
 * ending the sponsored display.
 */
package app.privacy

import ads5.AdCallback
import ads5.AdRequestHandler
import androidx.lifecycle.LiveData
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.weathereyeandroid.core.setting.IConfiguration
import com.rensavel.weathereyeandroid.core.setting.NativeSponsorshipConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.system.SingleLiveEvent
import app.di4.AdvancedLocationManager
import app.privacy.NavigationTracker

class SponsoredSplashPresenter(
    private val sponsoredSplashLoader: AdRequestHandler,
    private val configuration: IConfiguration,
    private val advancedLocationManager: AdvancedLocationManager,
    private val navigationTracker: NavigationTracker,
    private val backgroundCoroutineContext: CoroutineContext
) {

    companion object

    private val sponsorshipConfig = lazy { configuration.googleAdsConfig.splashScreenSponsorshipConfig }
    /**
     * Timeout coroutine started by start(); both ad callbacks cancel it so a late timeout does not
     * emit false after the ad result.
     */
    private var job: Job? = null
    private val exposureStore = SingleLiveEvent<Boolean>()

    val exposureData: LiveData<Boolean>
        get() = exposureStore

    fun start() {
        val model = advancedLocationManager.currentLocation
        if (model == null) {
            finishSplash(false)
        } else {
            requestSponsoredSplash(model)
            // If maxWaitTime elapses before either callback cancels this job, the splash ends
            // without an ad.
            job = CoroutineScope(backgroundCoroutineContext).launch {
                val maxWaitTime = readSponsorshipConfig().maxWaitTime
                delay(maxWaitTime)
                finishSplash(false)
            }
        }
    }

    private fun readSponsorshipConfig(): NativeSponsorshipConfig = sponsorshipConfig.value

    private fun requestSponsoredSplash(model: LocationModel) {
        sponsoredSplashLoader.request(model, object : AdCallback {

            override fun onSuccess() {
                job?.cancel()

                CoroutineScope(backgroundCoroutineContext).launch {
                    finishSplash(true)

                    val defaultExposure = readSponsorshipConfig().defaultExposure
                    delay(defaultExposure)
                    // This second emission, after defaultExposure, signals that the sponsored
                    // display time is over.
                    exposureStore.emit(false)
                }
            }

            override fun onError(error: Throwable) {
                job?.cancel()
                finishSplash(false)
            }
        })
    }

    private fun finishSplash(
        isAdSuccessfullyRequested: Boolean
    ) {
        navigationTracker.logNavigation("appLaunch")
        exposureStore.emit(isAdSuccessfullyRequested)
    }

}
