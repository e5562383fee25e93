/*
 * Refreshes saved locations, notification subscriptions, the ongoing notification and the
 * analytics language whenever a broadcast arrives. Location sync runs on an IO coroutine; the
 * other calls run in order on the receiver's thread.
 */
package com.rensavel.android.common.receiver

import android.content.Context
import android.content.Intent
import analytics2.ComScoreTracker
import app.core.DispatcherProvider
import app.location3.LocationSyncManager
import app.notification.ongoing.OnGoingNotificationPresenter
import cnp.subscription.NotificationSubscriptions
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocaleChangedReceiver : DaggerBroadcastReceiver() {
    @Inject
    lateinit var locationSyncInteractor: LocationSyncManager

    @Inject
    lateinit var onGoingNotificationManager: OnGoingNotificationPresenter

    @Inject
    lateinit var comScoreManager: ComScoreTracker

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var cnpSubscriptionInteractor: NotificationSubscriptions

    override fun onReceive(context: Context, intent: Intent) {
        // Performs the Dagger injection, so it must precede any use of the lateinit fields, which
        // would otherwise throw.
        super.onReceive(context, intent)

        // This scope is not tied to the receiver, so the sync may outlive onReceive.
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            locationSyncInteractor.syncSavedLocations()
        }
        cnpSubscriptionInteractor.syncSubscriptions()
        onGoingNotificationManager.pushLocationUpdate()
        comScoreManager.updateLanguage()
    }
}
