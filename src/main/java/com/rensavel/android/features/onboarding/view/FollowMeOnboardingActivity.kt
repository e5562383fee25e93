/*
 * Runs the location-permission step of onboarding and then sends the user on: on API 33 (TIRAMISU)
 * and above to NotificationOnboardingActivity, below that to the hub screen. Allow asks
 * locationPermissionPresenter for foreground permission, and the answer arrives later through its
 * statusLiveData observer set up in onCreate. That observer records the choice and enables or
 * disables follow-me. It then either routes at once or, below API 33, waits for followMeCallback
 * to route. Deny skips the request and routes straight away. Each launch helper starts a CLEAR_TOP
 * intent and finishes this activity.
 */
package com.rensavel.android.features.onboarding.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.FollowMeOnboardingBinding
import androidx.browser.customtabs.CustomTabsIntent
import cnp.subscription.NotificationSubscriptions
import com.google.android.material.button.MaterialButton
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.permission.model.PermissionRequestStatus
import com.rensavel.android.common.util.UiUtils
import com.rensavel.android.features.cnp.model.NotificationType
import com.rensavel.android.features.home.view.HubActivityScreen
import app.followme.FollowMeManager
import app.followme.FollowMeResponse
import app.followme.FollowMeResult
import app.followme.ResponseCallback
import app.injection.DaggerInjector
import javax.inject.Inject
import livedata.observeNonNull
import app.onboarding.presenter.FollowMeOnboardingHelper
import permission.prompt.LocationPermissionPresenter
import app.sdk.SdkVersionProvider

class FollowMeOnboardingActivity : AppCompatActivity() {

    @Inject
    lateinit var onboardingPresenter: FollowMeOnboardingHelper

    @Inject
    lateinit var locationPermissionPresenter: LocationPermissionPresenter

    @Inject
    lateinit var customTabsIntent: CustomTabsIntent

    @Inject
    lateinit var followMeManager: FollowMeManager

    @Inject
    lateinit var uiUtils: UiUtils

    @Inject
    lateinit var cnpSubscriptionInteractor: NotificationSubscriptions

    @Inject
    lateinit var sdkVersionProvider: SdkVersionProvider

    private lateinit var binding: FollowMeOnboardingBinding

    /**
     * Held in a field so the same instance given to getStateAndListen can be passed to
     * removeListener in onDestroy; a fresh lambda there would be a different object.
     */
    private val followMeCallback = ResponseCallback { onFollowMeResult(it) }

    /**
     * PSA notifications are switched on only when follow-me reports Success and background
     * location is also granted, so Success with foreground-only permission skips that block; every
     * response still ends in routeAfterLocationPermission.
     */
    private fun onFollowMeResult(response: FollowMeResponse) {
        if (response.followMeResult == FollowMeResult.Success && locationPermissionPresenter.isBackgroundGranted()) {
            cnpSubscriptionInteractor.setNotificationEnabled(NotificationType.PSA, true)
            onboardingPresenter.markFollowMeOnboardingIncomplete()
        }
        routeAfterLocationPermission()
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if the target already sits in the task, the activities above
     * it are cleared and it is reused instead of a second copy being stacked on top.
     */
    private fun createClearTopIntent(clazz: Class<*>) = Intent(this, clazz).setFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP
    )

    private fun launchHubScreen() {
        startActivity(createClearTopIntent(HubActivityScreen::class.java))
        finish()
    }

    private fun routeAfterLocationPermission() {
        // The notification runtime permission exists from API 33, so only those devices get the
        // notification onboarding screen before the hub.
        if (sdkVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            launchNotificationOnboarding()
        } else {
            launchHubScreen()
        }
    }

    private fun launchNotificationOnboarding() {
        startActivity(createClearTopIntent(NotificationOnboardingActivity::class.java))
        // Replaces the default transition with a fade for this one launch only.
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
        finish()
    }

    private fun launchSplashScreen() {
        startActivity(createClearTopIntent(SplashScreenActivity::class.java))
        finish()
    }

    /**
     * Only starts the request; the outcome reaches this screen through the statusLiveData observer
     * in onCreate, not as a return value.
     */
    private fun onAllowClicked(view: View) {
        locationPermissionPresenter.requestForegroundPermission(
            this,
            R.string.rationale_message_allow
        )
    }

    /**
     * Stores the opt-out and routes without asking for permission or calling
     * enable/disableFollowMe.
     */
    private fun onDenyClicked(view: View) {
        onboardingPresenter.setFollowMeOnboardingEnabled(false)
        routeAfterLocationPermission()
    }

    private fun setupPrivacyPolicy() {
        // The link built from userPrivacyConsent opens through showWebContent in a custom tab.
        val privacyPolicyLabel = getString(onboardingPresenter.userPrivacyConsent)
        val textLabel = getString(R.string.privacyPolicyTextOnBoarding)
        uiUtils.setClickableLink(
            binding.privacyPolicy,
            textLabel,
            privacyPolicyLabel,
            ::showWebContent
        )
    }

    private fun showWebContent(url: String) {
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    /**
     * Any result, whatever its requestCode or resultCode, sends the user back to the splash
     * screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        launchSplashScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so every @Inject field used below is set before first
        // access.
        DaggerInjector.inject(this)
        super.onCreate(savedInstanceState)
        binding = FollowMeOnboardingBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        uiUtils.prepareActivity(this)
        // Phones are locked to portrait, while tablets keep whatever orientation the system
        // chooses.
        if (!uiUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        if (followMeManager.isFollowMe2()) {
            launchHubScreen()
        }

        // Called on every creation, before the user has picked Allow or Deny.
        onboardingPresenter.markFollowMeOnboardingComplete()

        // GRANTED stores true and enables follow-me; below API 33 routing then waits for the
        // follow-me state via followMeCallback, while on 33+ it routes at once. Any other status
        // stores false, disables follow-me and routes.
        locationPermissionPresenter.statusLiveData.observeNonNull(this) { status ->
            onboardingPresenter.setFollowMeOnboardingEnabled(status == PermissionRequestStatus.GRANTED)
            if (status == PermissionRequestStatus.GRANTED) {
                followMeManager.enableFollowMe()
                if (!sdkVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                    followMeManager.getStateAndListen(followMeCallback)
                } else {
                    routeAfterLocationPermission()
                }
            } else {
                followMeManager.disableFollowMe()
                routeAfterLocationPermission()
            }
        }

        findViewById<MaterialButton>(R.id.follow_me_allow)!!.setOnClickListener { onAllowClicked(it) }
        findViewById<TextView>(R.id.follow_me_deny)!!.setOnClickListener { onDenyClicked(it) }

        setupPrivacyPolicy()
    }

    /**
     * Unregistering stops followMeManager from calling onFollowMeResult, which starts activities,
     * after this activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        followMeManager.removeListener(followMeCallback)
    }
}
