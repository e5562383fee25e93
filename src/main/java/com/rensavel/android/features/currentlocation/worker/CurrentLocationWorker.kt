/*
 * Resolves the coordinates passed in as input data through the fetcher, tagged as background
 * telemetry. A successful response goes first to follow-me handling and then to background alerts.
 * Fields are injected at the start of doWork and are unset before that.
 */
package com.rensavel.android.features.currentlocation.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.DispatcherProvider
import app.core.log.Logger2
import app.injection.DaggerInjector
import app.followme.FollowMeManager
import app.location.current.CurrentLocationFetcher
import app.telemetry2.TelemetrySource
import alerts.BackgroundAlertsInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class CurrentLocationWorker(context: Context, workerParams: WorkerParameters)
    : CoroutineWorker(context, workerParams) {

    companion object {
    }

    @Inject
    lateinit var currentLocationInteractor: CurrentLocationFetcher

    @Inject
    lateinit var backgroundAlertsInteractor: BackgroundAlertsInteractor

    @Inject
    lateinit var followMeManager: FollowMeManager

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    override suspend fun doWork(): Result {
        DaggerInjector.inject(this)

        val lat = inputData.getDouble("key:latitude", 0.0)
        val long = inputData.getDouble("key:longitude", 0.0)

        // Missing coordinates come back as the 0.0 default
        if (lat == 0.0 || long == 0.0) {
            // Failure is terminal, so WorkManager does not rerun a job with unusable input.
            return Result.failure()
        }

        // The network fetch runs on the IO dispatcher. The follow-me call is switched to the
        // default dispatcher and finishes before the alerts interactor is called.
        return withContext(dispatcherProvider.ioDispatcher) {
            val locationResponse = currentLocationInteractor.fetchLocation(lat, long, TelemetrySource.BACKGROUND)
            if (locationResponse.isSuccessful() && locationResponse.data != null) {
                val location = locationResponse.data
                    ?: return@withContext Result.failure()

                withContext(dispatcherProvider.defaultDispatcher) {
                    Logger2.getInstance().debug(javaClass.name, "location changed: placeCode = ${location.placeCode}")
                    followMeManager.onLocationResponse(location, lat, long)
                }
                backgroundAlertsInteractor.onPositionReceived(location)
                return@withContext Result.success()
            } else {
                // An unsuccessful response or null data returns retry, so WorkManager reruns the
                // job under its backoff policy.
                return@withContext Result.retry()
            }
        }
    }
}
