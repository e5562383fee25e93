/*
 * Background worker that, on every intent it receives, asks the ongoing-notification presenter to
 * push a location update.
 */
package com.rensavel.android.features.notification.manager

import android.app.IntentService
import android.content.Intent
import com.rensavel.weathereyeandroid.unified.TwnApplication
import app.notification.ongoing.OnGoingNotificationPresenter

class OnGoingNotificationUpdateIntentService(
    private val onGoingNotificationManager: OnGoingNotificationPresenter =
        TwnApplication.getInstance().onGoingNotificationManager,
) : IntentService("OnGoingNotificationUpdateIntentService") {

    override fun onHandleIntent(intent: Intent?) {
        onGoingNotificationManager.pushLocationUpdate()
    }

    companion object
}
