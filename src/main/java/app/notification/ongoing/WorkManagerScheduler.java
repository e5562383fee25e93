/*
 * Implements WorkScheduler on top of WorkManager and keys the periodic job by one unique name, so
 * each schedule call replaces the previous request instead of adding a second one. cancelUpdates
 * passes that same name to the manager.
 */
package app.notification.ongoing;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.rensavel.android.features.notification.manager.OnGoingNotificationUpdateWorker;

import java.util.concurrent.TimeUnit;

public final class WorkManagerScheduler implements WorkScheduler {

    public static final Companion Companion = new Companion();

    private static final String TAG = "updateOnGoingNotificationWork";

    private final WorkManager workManager;

    public WorkManagerScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    @Override
    public void schedulePeriodicUpdates(long refreshRateSeconds) {
        // The work runs only while a network connection is available.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // The interval is given in seconds. WorkManager enforces its own minimum period for
        // periodic work, so shorter values such as 600 seconds are raised to that minimum.
        PeriodicWorkRequest periodicRequest = (new PeriodicWorkRequest.Builder(OnGoingNotificationUpdateWorker.class, refreshRateSeconds, TimeUnit.SECONDS))
                .setConstraints(constraints)
                .build();

        // REPLACE cancels any existing work under TAG before enqueuing this request, so repeated
        // refreshes do not pile up duplicate jobs.
        workManager.enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.REPLACE, periodicRequest);
    }

    @Override
    public void cancelUpdates() {
        workManager.b(TAG);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
