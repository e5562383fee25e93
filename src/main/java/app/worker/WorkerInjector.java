/*
 * Assigns dependencies straight into fields of a CurrentLocationWorker. Each of the four static
 * methods writes one field of the given worker and returns nothing. The methods are independent
 * and may run in any order, and calling one twice simply overwrites that field with the later
 * value.
 */
package app.worker;

import alerts.BackgroundAlertsInteractor;
import app.core.DispatcherProvider;
import app.followme.FollowMeManager;
import app.location.current.CurrentLocationFetcher;
import com.rensavel.android.features.currentlocation.worker.CurrentLocationWorker;

public abstract class WorkerInjector {
    public static void injectBackgroundAlertsInteractor(CurrentLocationWorker injectTarget, BackgroundAlertsInteractor alertsInteractor) {
        injectTarget.backgroundAlertsInteractor = alertsInteractor;
    }

    public static void injectCurrentLocationInteractor(CurrentLocationWorker injectTarget,
        CurrentLocationFetcher locationInteractor) {
        injectTarget.currentLocationInteractor = locationInteractor;
    }

    public static void injectDispatcherProvider(CurrentLocationWorker injectTarget,
        DispatcherProvider dispatchers) {
        injectTarget.dispatcherProvider = dispatchers;
    }

    public static void injectFollowMeManager(CurrentLocationWorker injectTarget,
        FollowMeManager followMeManager) {
        injectTarget.followMeManager = followMeManager;
    }
}
