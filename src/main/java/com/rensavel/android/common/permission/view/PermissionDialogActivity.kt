/*
 * Title-less host that runs the location permission flow and finishes as soon as an outcome
 * arrives. onCreate injects dependencies, observes the presenter's status and then starts the flow
 * with a SimpleAlwaysAllowViewModel. Either a GRANTED status or a return through onActivityResult
 * with code 132 leads to requestLocationPermission. That method turns on follow-me only if
 * background access is held, and then refreshes the widget and notification from the follow-me
 * state callback.
 */
package com.rensavel.android.common.permission.view

import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.rensavel.android.common.permission.model.PermissionRequestStatus
import com.rensavel.android.common.permission.model.SimpleAlwaysAllowViewModel
import app.followme.FollowMeManager
import app.injection.DaggerInjector
import javax.inject.Inject
import app.ui.system.observeNonNull
import app.notification.ongoing.OnGoingNotificationPresenter
import app.permissions2.BackgroundLabelProvider
import permission.prompt.LocationPermissionPresenter
import wq.LayoutBinding
import app.widget.work.WidgetWorkScheduler

class PermissionDialogActivity : AppCompatActivity() {
    @Inject
    lateinit var locationPermissionPresenter: LocationPermissionPresenter

    @Inject
    lateinit var onGoingNotificationManager: OnGoingNotificationPresenter

    @Inject
    lateinit var followMeManager: FollowMeManager

    @Inject
    lateinit var widgetWorkManager: WidgetWorkScheduler

    @Inject
    lateinit var permissionLabelProvider: BackgroundLabelProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the observer and flow setup below, because they read the
        // lateinit fields.
        DaggerInjector.inject(this)
        // Window features must be requested before setContentView, so this call stays ahead of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)
        setContentView(LayoutBinding.s)

        // Fires for either status and always ends with finish(), so the activity lives only until
        // the flow reports. DENIED skips the follow-up.
        locationPermissionPresenter.statusLiveData.observeNonNull(this) {
            if (it == PermissionRequestStatus.GRANTED) {
                requestLocationPermission()
            }
            finish()
        }

        locationPermissionPresenter.startLocationPermissionFlow(
            this,
            SimpleAlwaysAllowViewModel(this, permissionLabelProvider)
        )
    }

    /**
     * Re-checks background access itself, so a GRANTED status without background access changes
     * nothing.
     */
    private fun requestLocationPermission() {
        if (locationPermissionPresenter.isBackgroundGranted()) {
            followMeManager.enableFollowMe()
            followMeManager.getStateAndListen {
                widgetWorkManager.refreshNow()
                onGoingNotificationManager.pushLocationUpdate()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 132 re-checks the background permission and closes the dialog
        if (requestCode == 132) {
            requestLocationPermission()
            finish()
        }
    }
}
