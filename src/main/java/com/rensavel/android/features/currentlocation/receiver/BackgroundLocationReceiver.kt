/*
 * Receives batched location updates delivered by broadcast intent, takes the most recent fix and
 * passes it on only when the tracker reports enough movement. In that case the fix is first saved
 * as the new reference point and then handed to the scheduler for background processing, so later
 * updates are measured against it.
 */
package com.rensavel.android.features.currentlocation.receiver

import android.content.Context
import android.content.Intent
import app.core.log.Logger2
import app.location.current.CurrentLocationTracker
import app.worker.WorkScheduler
import com.google.android.gms.location.LocationResult
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

class BackgroundLocationReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var currentLocationWorkManager: WorkScheduler

    @Inject
    lateinit var currentLocationRequestConservationInteractor: CurrentLocationTracker

    companion object {
        private val TAG = BackgroundLocationReceiver::class.java.simpleName
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Performs the Dagger field injection; touching either lateinit field before this call
        // would throw UninitializedPropertyAccessException.
        super.onReceive(context, intent)
        Logger2.getInstance().debug(TAG, "onReceive")

        intent?.let {
            handleLocation(it)
        }
    }

    private fun handleLocation(intent: Intent) {
        Logger2.getInstance().debug(TAG, "onNewLocationReceived")

        if (LocationResult.hasResult(intent)) {
            val locationResult = LocationResult.extractResult(intent)
            // Only the latest fix in the batch is used; earlier entries are ignored.
            val location = locationResult?.lastLocation
            if (location != null) {
                if (currentLocationRequestConservationInteractor.hasMovedEnough(location)) {
                    Logger2.getInstance().debug(TAG, "lat: ${location.latitude} long: ${location.longitude}")
                    // Saving before scheduling means a repeated update at the same spot fails the
                    // movement check and schedules no second worker.
                    currentLocationRequestConservationInteractor.saveLastRequestLocation(location)
                    currentLocationWorkManager.scheduleLocationWorker(location)
                }
            }
        } else {
            Logger2.getInstance().debug(TAG, "new location is null")
        }
    }
}
