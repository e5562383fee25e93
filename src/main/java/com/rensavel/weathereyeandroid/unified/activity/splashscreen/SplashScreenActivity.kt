/*
 * Controls app launch. It holds back the first frame, fetches remote config on a first launch,
 * then lets the onboarding presenter choose between onboarding and the sponsored-splash-or-hub
 * path. onCreate sets orientation, the pre-draw gate, performance traces, deep-link location
 * handling and the advertising-id pipeline. onResume subscribes to the sponsored splash ready
 * state and starts the launch decision, and onPause unsubscribes. A true ready state lets drawing
 * proceed, while false goes straight to the hub. The presenter calls back into showSponsoredOrHub
 * or onOnboardingComplete.
 */
package com.rensavel.WeatherEyeAndroid.unified.activity.splashscreen

import advertising.AdvertisingIdHandler
import advertising.AdvertisingIdRepository
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.deeplinking.DeepLinkActivity
import com.rensavel.android.features.home.view.HubActivityScreen
import com.rensavel.android.features.onboarding.view.FollowMeOnboardingActivity
import com.rensavel.weathereyeandroid.unified.Application
import common.ActivityStateChecker
import common.AdvancedLocationManager
import common.DeviceUtils
import connection.ConnectionManager
import conversion.AppConversionInteractor
import firstlaunch.FirstLaunchManager
import monitoring.LogManager
import monitoring.PerformanceManager
import onboardingpresenter.OnboardingPresenter
import onboardingrepository.OnBoardingRepository
import onboardingview.OnboardingView
import preferences.AppSharedPreferences
import preferenceutils.PreferenceUtils
import remoteconfig.RemoteConfigManager
import sponsoredsplash.SponsoredSplashInteractor
import startup.update
import tracing.TraceManager
import ui.ContentViewHelper
import usersettings.UserSettingRepository

class SplashScreenActivity : AppCompatActivity(), ActivityStateChecker, OnboardingView {
    /**
     * Set in onCreate from the first-launch check and cleared when a fetch starts, so one activity
     * instance fetches remote config at most once.
     */
    private var shouldFetchRemoteConfig: Boolean = false
    private var isPaused: Boolean = false;
    lateinit var onBoardingRepository: OnBoardingRepository
    lateinit var advancedLocationManager: AdvancedLocationManager
    lateinit var traceManager: TraceManager
    lateinit var performanceManager: PerformanceManager
    lateinit var firstLaunchManager: FirstLaunchManager
    lateinit var connectionManager: ConnectionManager
    lateinit var userSettingRepository: UserSettingRepository
    lateinit var advertisingIdRepository: AdvertisingIdRepository
    lateinit var appConversionInteractor: AppConversionInteractor
    lateinit var remoteConfigManager: RemoteConfigManager
    lateinit var sponsoredSplashInteractor: SponsoredSplashInteractor
    lateinit var appSharedPreferences: AppSharedPreferences
    private lateinit var onboardingPresenter: OnboardingPresenter
    /**
     * Read by the pre-draw listener; only the ready-state observer writes it, because the setter
     * is private.
     */
    var isPreDrawReady = false
        private set
    /**
     * Stays empty when the launching intent has no deep-link extra; onCreate passes it to the
     * location manager.
     */
    private var pendingDeepLink = ""

    val contentView by lazy {
        ContentViewHelper(findViewById(android.R.id.content), this)
    }

    /**
     * Lazy, so onResume and onPause pass the same Observer instance, which removeObserver needs in
     * order to detach it. True forces a pre-draw pass so the gate listener can let drawing
     * through; false skips straight to the hub.
     */
    private val preDrawFlag by lazy {
        Observer<Boolean> { isReady ->
            this.isPreDrawReady = isReady

            if (this.isPreDrawReady) {
                findViewById<View>(android.R.id.content).viewTreeObserver.dispatchOnPreDraw()
            } else {
                navigateToHub()
            }
        }
    }

    override fun isInactive() = !isPaused

    /**
     * Calls itself again from the fetch callback; the flag is cleared before the fetch, so that
     * second call falls through to the launch decision. Example: a first launch sets the flag,
     * onResume fetches, and the callback then calls handleLaunch with the stored first-launch
     * value.
     */
    private fun proceedAfterRemoteConfig() {
        LogManager.getInstance().debug(TAG, "shouldFetchRemoteConfig = $shouldFetchRemoteConfig")
        if (shouldFetchRemoteConfig) {
            shouldFetchRemoteConfig = false
            remoteConfigManager.fetchRemoteConfig {
                proceedAfterRemoteConfig()
            }
        } else {
            onboardingPresenter.handleLaunch(onBoardingRepository.getOnBoardingModel().isFirstLaunch)
        }
    }

    private fun trackWarmStart() {
        val app = application as Application
        // The time since the application recorded its start picks the trace: start at 5000 ms and
        // arrival at 6500 ms give 1500 > 1000, so the hard-start trace is dropped and a warm-start
        // trace begins.
        if (System.currentTimeMillis() - app.appStartTime > warmStartThresholdMs) {
            LogManager.getInstance().debug(TAG,"Detected a warm start. Discarding hard start trace and starting warm start trace.")
            performanceManager.discardTrace(TRACE_HARDSTART_TO_HUB)
            performanceManager.startTrace(TRACE_WARMSTART_TO_HUB)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Reapplies the helper's current state so the content keeps it after the configuration
        // change.
        contentView.applyState(contentView.getCurrentState())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created first because onResume, which follows onCreate, calls into the presenter.
        onboardingPresenter = OnboardingPresenter(this)

        if (!DeviceUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_splash_screen)

        // The lateinit fields are first read below this call, so each must be assigned by then or
        // Kotlin throws UninitializedPropertyAccessException.
        yg.a_2.a(this)

        // Hold back drawing of the layout until the splash state reports ready
        val rootView = findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // Returning false cancels each frame while the splash is not ready; once it is ready
            // the listener removes itself, so later frames draw normally.
            override fun onPreDraw(): Boolean {
                return if (isPreDrawReady) {
                    rootView.viewTreeObserver.removeOnPreDrawListener(this)
                    true
                } else {
                    false
                }
            }
        })

        trackWarmStart()
        if (traceManager.isTracingEnabled()) {
            performanceManager.startTrace(TRACE_SPLASH_SCREEN)
        }
        intent.extras?.let { extras ->
            extras.getString(DeepLinkActivity.getDeepLinkExtraKey())?.let {
                pendingDeepLink = it
            }
        }
        // Location updates start only when the location manager does not handle the deep link and
        // no current location is known.
        if (!advancedLocationManager.handleDeepLink(pendingDeepLink) && advancedLocationManager.getCurrentLocation() == null) {
            advancedLocationManager.startLocationUpdates()
        }
        update()
        // Read by proceedAfterRemoteConfig, which first runs from onResume, after this assignment.
        shouldFetchRemoteConfig = firstLaunchManager.isFirstLaunch()
        advertisingIdRepository.getAdvertisingId()
            .o(
                AdvertisingIdHandler(
                    firstLaunchManager,
                    appConversionInteractor,
                    connectionManager,
                    userSettingRepository
                )
            )
            .p(ii.a_2.b())
            .w(ii.a_2.b())
            .s()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.home) {
            // The home item reruns the launch decision.
            proceedAfterRemoteConfig()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        isPaused = true;
        // Detaching stops ready-state changes from navigating or releasing the draw gate while
        // paused; onResume attaches the observer again.
        sponsoredSplashInteractor.getSplashReadyState().removeObserver(preDrawFlag)
        performanceManager.stopTrace(TRACE_SPLASH_SCREEN)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false;
        // Observing with this activity as lifecycle owner delivers the latest ready state once the
        // activity is active; the launch decision then starts.
        sponsoredSplashInteractor.getSplashReadyState().observe(this, preDrawFlag)
        proceedAfterRemoteConfig()
    }

    /* OnboardingView Implementation */
    override fun showSponsoredOrHub() {
        // The sponsored splash is skipped when preferences say so or when no location is known;
        // otherwise the interactor is asked to show it, and this method does not navigate.
        if (PreferenceUtils.shouldSkipSponsoredSplash(appSharedPreferences) || advancedLocationManager.getCurrentLocation() == null) {
            navigateToHub()
        } else {
            sponsoredSplashInteractor.showSponsoredSplash()
        }
    }

    override fun onOnboardingComplete() {
        // Clears the first-launch flag and saves the model, so a later handleLaunch call gets
        // false and remote config is not fetched again.
        onBoardingRepository.getOnBoardingModel().isFirstLaunch = false
        onBoardingRepository.saveOnBoardingModel(onBoardingRepository.getOnBoardingModel())
        val intent = Intent(this, FollowMeOnboardingActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish()
    }

    private fun navigateToHub() {
        val homeActivityIntent = Intent(this, HubActivityScreen::class.java)

        // Passing on the launching intent's extras and data URI lets the hub receive any deep link
        // this activity was started with.
        intent.extras?.let { extras ->
            homeActivityIntent.putExtras(extras)
        }
        homeActivityIntent.data = intent.data

        startActivity(homeActivityIntent)

        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
        finish()
    }

    /* End Implementation */

    companion object {
        private val TAG = SplashScreenActivity::class.java.simpleName
        /**
         * Milliseconds between the application's recorded start and this activity's onCreate above
         * which the launch counts as a warm start.
         */
        private const val warmStartThresholdMs = 1000L
        private const val TRACE_HARDSTART_TO_HUB = "flow/hard_start_to_hub"
        private const val TRACE_WARMSTART_TO_HUB = "flow/warm_start_to_hub"
        private const val TRACE_SPLASH_SCREEN = "flow/splash_screen"
    }
}
