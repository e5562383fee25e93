/*
 * Splash activity that holds back drawing its layout until a readiness flag is set, prepares
 * location, tracking and startup traces, and then hands off to onboarding or the hub. onCreate
 * injects dependencies and installs a pre-draw gate on isContentReady. It also picks a location
 * from a deep-link place code and starts the advertising-id stream. onResume attaches
 * splashObserver to the sponsored-splash exposure data and runs checkOnboardingFlow; onPause
 * detaches it. The activity leaves through openHubActivity, showError or navigateNext, and each of
 * these finishes it.
 */
package com.rensavel.android.features.onboarding.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.home.view.HubActivityScreen
import com.rensavel.weathereyeandroid.unified.TwnApplication
import app.account.handler.SplashViewHolder
import ads5.AdTrackingTracker
import ads5.AdvertisingIdSource
import app.conversion2.ConversionEvents
import app.core.log.Logger2
import app.core.prefs.SharedPrefsStore
import app.di4.AdvancedLocationManager
import app.di4.PageVisibility
import app.di4.ResourceUtils
import app.followme.TraceManager
import tracing.StartupTraceManager
import app.injection.DaggerInjector
import app.network.Requester
import app.onboarding.injection.OnboardingView
import app.onboarding.presenter.NotificationOnboardingPresenter
import app.permissions2.NotificationPermissionChecker
import app.privacy.SponsoredSplashPresenter
import app.analytics3.RemoteConfigManager
import app.sdk.SdkVersionProvider
import app.settings4.UserSettingsHolder
import app.tracking2.TrackingSetup
import analytics3.FirstLaunchStore
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import onboarding2.OnboardingModelHolder
import prefs.ext.isPremium

class SplashScreenActivity :
    AppCompatActivity(),
    PageVisibility,
    OnboardingView {
    companion object {
        private val TAG = SplashScreenActivity::class.java.simpleName

        /**
         * trackWarmStart compares elapsed time since application.lastStartTime against this; for
         * example, 1500 ms since the last start exceeds 1000 and is treated as a warm start.
         */
        private const val WARM_START_THRESHOLD_MS = 1000L
    }

//region Variables(presenter & injections)
    private var shouldFetchRemoteConfig: Boolean = false
    /**
     * Backs isPageVisible; true only between onPause and the next onResume.
     */
    private var isActivityPaused: Boolean = false
    /**
     * Replaced only when the deep-link place-code extra is present, and passed to
     * selectByPlaceCode in onCreate.
     */
    private var placeCode = ""
    /**
     * Read by the pre-draw listener installed in onCreate and written only by splashObserver.
     */
    var isContentReady: Boolean = false
        private set

    /**
     * Built on first access from the window's content view, so it must not be touched before the
     * window exists.
     */
    val contentHelper: SplashViewHolder by lazy {
        SplashViewHolder(findViewById(android.R.id.content), this)
    }
    /**
     * Created first thing in onCreate; checkOnboardingFlow relies on it from onResume and from the
     * home menu item.
     */
    private lateinit var onboardingPresenter: NotificationOnboardingPresenter

    @Inject lateinit var onBoardingRepository: OnboardingModelHolder

    @Inject lateinit var advancedLocationManager: AdvancedLocationManager

    @Inject lateinit var traceManager: StartupTraceManager

    @Inject lateinit var performanceManager: TraceManager

    @Inject lateinit var firstLaunchManager: FirstLaunchStore

    @Inject lateinit var connectionManager: Requester

    @Inject lateinit var userSettingRepository: UserSettingsHolder

    @Inject lateinit var advertisingIdRepository: AdvertisingIdSource

    @Inject lateinit var appConversionInteractor: ConversionEvents

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject lateinit var sponsoredSplashInteractor: SponsoredSplashPresenter

    @Inject
    lateinit var appSharedPreferences: SharedPrefsStore

    @Inject
    lateinit var notificationPermissionInteractor: NotificationPermissionChecker

    @Inject lateinit var sdkVersionProvider: SdkVersionProvider

    //endregion

    private val splashObserver: Observer<Boolean> by lazy {
        object : Observer<Boolean> {
            /**
             * True forces a pre-draw pass so the gate from onCreate sees the flag, lets the frame
             * draw and removes itself; false skips the sponsored splash and opens the hub.
             */
            override fun onChanged(isReady: Boolean) {
                isContentReady = isReady

                if (isContentReady) {
                    val view = findViewById<View>(android.R.id.content)!!
                    view.viewTreeObserver.dispatchOnPreDraw()
                } else {
                    openHubActivity()
                }
            }
        }
    }

    /**
     * Runs on every resume; on a first launch it fetches remote config once and recurses from the
     * completion callback before asking the presenter.
     */
    private fun checkOnboardingFlow() {
        Logger2.getInstance().debug(TAG, "shouldFetchRemoteConfig = $shouldFetchRemoteConfig")

        when {
            shouldFetchRemoteConfig -> {
                shouldFetchRemoteConfig = false
                remoteConfigManager.fetch(
                    onCompleteCallback = {
                        checkOnboardingFlow()
                    },
                )
            }
            else -> {
                // First argument is true on a first launch or while the location notice is
                // unacknowledged; the lambda decides whether the notification notice is needed.
                onboardingPresenter.showNotificationOnboarding(
                    onBoardingRepository.get().isFirstLaunch ||
                        !onBoardingRepository.get().isLocationNoticeAcknowledged,
                ) {
                    val onboardingModel = onBoardingRepository.get()
                    when {
                        // Example: on API 34 with notification permission denied and the notice
                        // unacknowledged this yields true; below API 33 it is always false.
                        sdkVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.TIRAMISU) &&
                            !notificationPermissionInteractor
                                .isNotificationPermissionGranted() ->
                            !onboardingModel.isNotificationNoticeAcknowledged
                        else -> false
                    }
                }
            }
        }
    }

    /**
     * Restarts timing under the warm-start trace when the process started more than the threshold
     * ago, discarding the hard-start trace.
     */
    private fun trackWarmStart() {
        val application = application as TwnApplication
        val timeSinceLastStart = System.currentTimeMillis() - application.lastStartTime
        if (timeSinceLastStart > WARM_START_THRESHOLD_MS) {
            Logger2.getInstance().debug(TAG, "Detected a warm start. Discarding hard start trace and starting warm start trace.")
            performanceManager.discardTrace("flow/hard_start_to_hub")
            performanceManager.startTrace("flow/warm_start_to_hub")
        }
    }

    /**
     * Visible means resumed: false between onPause and onResume.
     */
    override fun isPageVisible(): Boolean = !isActivityPaused

    override fun hideProgress() {
        // The sponsored splash is only for non-premium users with a known current location; when
        // started, its outcome arrives through exposureData to splashObserver.
        val hasSponsoredSplash = !appSharedPreferences.isPremium() && advancedLocationManager.currentLocation != null

        when {
            hasSponsoredSplash -> {
                sponsoredSplashInteractor.start()
            }

            else -> {
                openHubActivity()
            }
        }
    }

    // Re-applies the helper's current view after the configuration change.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        contentHelper.view = contentHelper.view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingPresenter = NotificationOnboardingPresenter(this)

        val isLargeScreen = ResourceUtils.isLargeScreen(this)

        // Large screens keep whatever orientation the system allows.
        if (!isLargeScreen) {
            // Smaller devices are locked to portrait.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        this.setContentView(R.layout.activity_splash_screen)
        // All @Inject fields are unusable before this call, so every step below that touches them
        // must stay after it.
        DaggerInjector.inject(this)

        val content: View = findViewById<View>(android.R.id.content)!!

        // Returning false cancels each frame, so the layout is not drawn while isContentReady is
        // false; once true the listener removes itself and later frames are unaffected.
        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    return if (isContentReady) {
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else {
                        false
                    }
                }
            },
        )

        trackWarmStart()

        // The splash trace starts only on a cold start and is stopped in onPause.
        if (traceManager.isColdStart()) {
            performanceManager.startTrace("flow/splash_screen")
        }

        // Retrieve PlaceCode from extras
        val extras = intent.extras
        extras?.apply {
            getString("DeepLinkActivity:PlaceCode")?.apply {
                placeCode = this
                Logger2.getInstance().info("JORDAN", "Got Placecode=" + placeCode)
            }
        }
        // Logs every extra as key=value, with an empty value for nulls.
        Logger2.getInstance().info("JORDAN", "Intent Extras")
        intent.extras?.keySet()?.forEach { key ->
            Logger2.getInstance().info("JORDAN", "$key=${intent.extras?.get(key)?.toString() ?: ""}")
        }
        Logger2.getInstance().info("JORDAN", "END INTENT EXTRAS=====")

        // If the place code selects nothing and no current location exists, a refresh is
        // requested; otherwise a refresh happens only when the rain-or-snow extra is true.
        if (!advancedLocationManager.selectByPlaceCode(placeCode) &&
            advancedLocationManager.currentLocation == null
        ) {
            advancedLocationManager.refreshCurrentLocation()
        } else {
            intent.extras?.getBoolean("_IMMINNENT_RAIN_OR_SNOW", false)?.let {
                if (it) {
                    advancedLocationManager.refreshCurrentLocation()
                }
            }
        }

        TrackingSetup.start()

        shouldFetchRemoteConfig = firstLaunchManager.isFirstLaunch

        // Each advertising id string is mapped through AdTrackingTracker on the io scheduler; the
        // mapped values are not consumed here.
        advertisingIdRepository.observeAdvertisingIdString()
            .map(
                AdTrackingTracker(
                    firstLaunchManager,
                    appConversionInteractor,
                    connectionManager,
                    userSettingRepository,
                ),
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item re-runs the onboarding check instead of navigating up.
        if (item.itemId == R.id.home) {
            checkOnboardingFlow()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        isActivityPaused = true
        // Detached on pause and re-attached in onResume, so exposure updates are handled only
        // while this activity is in the foreground.
        sponsoredSplashInteractor.exposureData.removeObserver(splashObserver)
        performanceManager.stopTrace("flow/splash_screen")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isActivityPaused = false

        sponsoredSplashInteractor.exposureData.observe(this, splashObserver)

        checkOnboardingFlow()
    }

    //region OnboardingView
    fun openHubActivity() {
        // Copies the splash intent's extras and data URI so a deep link reaches the hub; finish
        // removes the splash from the back stack.
        val intent = Intent(this, HubActivityScreen::class.java)

        this.intent.extras?.let {
            intent.putExtras(it)
        }

        intent.data = this.intent.data

        startActivity(intent)
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
        finish()
    }

    override fun showError() {
        // Routes to the notification onboarding screen and closes the splash.
        startActivity(Intent(this, NotificationOnboardingActivity::class.java))
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
        finish()
    }

    override fun navigateNext() {
        // Clears isFirstLaunch and persists the model before leaving, so later launches no longer
        // count as first launches.
        onBoardingRepository.get().isFirstLaunch = false
        onBoardingRepository.save(onBoardingRepository.get())

        startActivity(
            Intent(
                this,
                FollowMeOnboardingActivity::class.java,
            ),
        )
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
        finish()
    }
//endregion
}
