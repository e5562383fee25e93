/*
 * Runs as a WorkManager job that injects its dependencies, then asks the ongoing-notification
 * presenter to push a location update, returning success once that call returns.
 */
package com.rensavel.android.features.notification.manager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.injection.DaggerInjector
import javax.inject.Inject
import app.notification.ongoing.OnGoingNotificationPresenter

class OnGoingNotificationUpdateWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    @Inject
    lateinit var onGoingNotificationManager: OnGoingNotificationPresenter

    override fun doWork(): Result {
        // Injection must run first, because the lateinit presenter would otherwise throw when
        // accessed.
        DaggerInjector.inject(this)
        onGoingNotificationManager.pushLocationUpdate()
        return Result.success()
    }
}
