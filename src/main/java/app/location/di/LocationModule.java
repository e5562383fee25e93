/*
 * Builds the DaldeVelViewModel from its collaborators: location manager, permission checkers,
 * notification subscriptions, dispatcher provider, shared preferences, remote config, tracker and
 * click and view trackers. LocationInteractorFactory resolves these and calls it.
 */
package app.location.di;

import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;
import app.analytics3.RemoteConfigManager;
import app.core.DispatcherProvider;
import app.core.prefs.SharedPrefsStore;
import app.di4.AdvancedLocationManager;
import app.daldevel.DaldeVelViewModel;
import app.permissions2.LocationPermissionChecker;
import app.permissions2.NotificationPermissionChecker;
import app.nortato.NortaToTracker;
import cnp.subscription.NotificationSubscriptions;
import kotlin.jvm.internal.Intrinsics;

public final class LocationModule {
    /**
     * Every argument goes through Intrinsics.checkNotNullParameter before anything is built. A
     * null therefore fails at once with the parameter's name, not later inside the view model. A
     * new DaldeVelViewModel is built on every call and nothing is cached here. Arguments reach the
     * constructor in the order they are received. Reordering or adding a parameter must be matched
     * in the view model's constructor and in LocationInteractorFactory's proxy and get methods.
     */
    public final DaldeVelViewModel provideLocationInteractor(AdvancedLocationManager advancedLocationManager, LocationPermissionChecker locationPermissionInteractor, NotificationSubscriptions cnpSubscriptionInteractor, DispatcherProvider dispatcherProvider, SharedPrefsStore appSharedPreferences, RemoteConfigManager remoteConfigInteractor, NortaToTracker nortaToInteractor, SingleClickTracker clickEventNoCounter, SingleViewTracker viewEventNoCounter, NotificationPermissionChecker notificationPermissionInteractor) {
        Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
        Intrinsics.checkNotNullParameter(locationPermissionInteractor, "locationPermissionInteractor");
        Intrinsics.checkNotNullParameter(cnpSubscriptionInteractor, "cnpSubscriptionInteractor");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        Intrinsics.checkNotNullParameter(nortaToInteractor, "nortaToInteractor");
        Intrinsics.checkNotNullParameter(clickEventNoCounter, "clickEventNoCounter");
        Intrinsics.checkNotNullParameter(viewEventNoCounter, "viewEventNoCounter");
        Intrinsics.checkNotNullParameter(notificationPermissionInteractor, "notificationPermissionInteractor");
        return new DaldeVelViewModel(advancedLocationManager, locationPermissionInteractor, cnpSubscriptionInteractor, dispatcherProvider, appSharedPreferences, remoteConfigInteractor, nortaToInteractor, clickEventNoCounter, viewEventNoCounter, notificationPermissionInteractor);
    }
}
