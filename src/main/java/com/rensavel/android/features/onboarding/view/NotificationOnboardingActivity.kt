/*
 * Runs the notification-permission step of onboarding; FollowMeOnboardingActivity launches it on
 * API 33 and above. Allow starts the notification permission flow, and the resulting status comes
 * back through the statusLiveData observer registered in onCreate. That observer either starts
 * follow-me listening or opens the hub. When listening starts, onFollowMeResult may enable PSA
 * notifications and then opens the hub. Deny completes onboarding, records the click and opens the
 * hub. The shared followMeCallback is unregistered in onDestroy.
 */
package com.rensavel.android.features.onboarding.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import analytics3.SingleClickTracker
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
import app.onboarding.presenter.NotificationOnboardingHelper
import permission.prompt.LocationPermissionPresenter
import permission.prompt.NotificationPermissionPresenter
import app.sdk.SdkVersionProvider

class NotificationOnboardingActivity : AppCompatActivity() {

    @Inject
    lateinit var cnpSubscriptionInteractor: NotificationSubscriptions

    @Inject
    lateinit var onboardingPresenter: FollowMeOnboardingHelper

    @Inject
    lateinit var locationPermissionPresenter: LocationPermissionPresenter

    @Inject
    lateinit var notificationPermissionPresenter: NotificationPermissionPresenter

    @Inject
    lateinit var notificationOnboardingPresenter: NotificationOnboardingHelper

    @Inject
    lateinit var sdkVersionProvider: SdkVersionProvider

    @Inject
    lateinit var followMeManager: FollowMeManager

    @Inject
    lateinit var uiUtils: UiUtils

    @Inject
    lateinit var clickEventNoCounter: SingleClickTracker

    /**
     * Same instance is registered in startFollowMeListening and removed in onDestroy, so it must
     * stay a single field.
     */
    private val followMeCallback = ResponseCallback { onFollowMeResult(it) }

    /**
     * Same rule as the follow-me screen (Success plus background location enables PSA), but here
     * every response ends at the hub rather than a version check.
     */
    private fun onFollowMeResult(response: FollowMeResponse) {
        if (response.followMeResult == FollowMeResult.Success && locationPermissionPresenter.isBackgroundGranted()) {
            cnpSubscriptionInteractor.setNotificationEnabled(NotificationType.PSA, true)
            onboardingPresenter.markFollowMeOnboardingIncomplete()
        }
        launchHubScreen()
    }

    private fun createClearTopIntent(clazz: Class<*>) = Intent(this, clazz).setFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP
    )

    private fun launchHubScreen() {
        startActivity(createClearTopIntent(HubActivityScreen::class.java))
        finish()
    }

    private fun onAllowClicked(view: View) {
        // The outcome arrives through statusLiveData and onActivityResult, not from this call.
        notificationPermissionPresenter.startNotificationPermissionFlow(this, null, null, android.R.string.ok, true)
        // Both buttons are recorded with trackCounted under the "notifications" category, told
        // apart only by event name.
        clickEventNoCounter.trackCounted("notificationsWelcomeAcceptClick", "notifications")
    }

    private fun onDenyClicked(view: View) {
        notificationOnboardingPresenter.completeNotificationOnboarding()
        clickEventNoCounter.trackCounted("notificationsWelcomeDeferClick", "notifications")
        launchHubScreen()
    }

    /**
     * The callback is registered before location is paused; whatever follow-me then reports leads
     * to the hub via onFollowMeResult.
     */
    private fun startFollowMeListening() {
        followMeManager.getStateAndListen(followMeCallback)
        followMeManager.setLocationPaused(true)
    }

    /**
     * Any activity result re-checks the permission directly: if notifications are now enabled,
     * follow-me listening starts, otherwise the user goes to the hub.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (notificationPermissionPresenter.isNotificationPermissionEnabled()) {
            startFollowMeListening()
        } else {
            launchHubScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_onboarding)
        uiUtils.prepareActivity(this)
        if (!uiUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        notificationPermissionPresenter.statusLiveData.observeNonNull(this) { status ->
            notificationOnboardingPresenter.completeNotificationOnboarding()
            // All three must hold to listen; for example a GRANTED status on API 33 with
            // isFollowMe2 false goes straight to the hub without listening.
            if (sdkVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.TIRAMISU) &&
                status == PermissionRequestStatus.GRANTED &&
                followMeManager.isFollowMe2()
            ) {
                startFollowMeListening()
            } else {
                launchHubScreen()
            }
        }

        findViewById<MaterialButton>(R.id.notification_screen_allow)!!.setOnClickListener { onAllowClicked(it) }
        findViewById<TextView>(R.id.notification_screen_deny)!!.setOnClickListener { onDenyClicked(it) }
    }

    /**
     * Prevents followMeManager from calling back into this finished activity and launching the hub
     * again.
     */
    override fun onDestroy() {
        super.onDestroy()
        followMeManager.removeListener(followMeCallback)
    }
}
