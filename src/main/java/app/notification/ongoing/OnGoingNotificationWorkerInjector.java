/*
 * Stores the presenter in the update worker's onGoingNotificationManager field, overwriting any
 * earlier value.
 */
package app.notification.ongoing;

import com.rensavel.android.features.notification.manager.OnGoingNotificationUpdateWorker;

public abstract class OnGoingNotificationWorkerInjector {
    public static void injectPresenter(OnGoingNotificationUpdateWorker worker, OnGoingNotificationPresenter presenter) {
        worker.onGoingNotificationManager = presenter;
    }
}
