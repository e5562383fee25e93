/*
 * Builds CnpLocationViewModel instances for the lifecycle ViewModelProvider from nine dependencies
 * fixed at construction. The constructor rejects any null dependency before storing it.
 * create(Class) then hands the same nine objects to every new view model. The overload taking
 * CreationExtras forwards to t0_2.b with this factory rather than building anything itself.
 */
package cnp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.t0_2;

import com.rensavel.android.features.cnp.ui.CnpLocationViewModel;

import core.DispatcherProvider;
import app.followme.FollowMeManager;
import app.di4.AdvancedLocationManager;
import permission.prompt.LocationPermissionPresenter;
import permission.prompt.NotificationPermissionPresenter;
import app.permissions2.BackgroundLabelProvider;
import app.permissions2.LocationPermissionChecker;
import app.analytics3.RemoteConfigManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import cnp.subscription.NotificationSubscriptions;

import kotlin.jvm.internal.Intrinsics;

public final class CnpViewModelFactory implements ViewModelProvider.Factory {

    /**
     * The nine fields below are never reassigned, so every view model this factory creates shares
     * the same dependency objects.
     */
    private final AdvancedLocationManager advancedLocationManager;

    private final NotificationSubscriptions cnpSubscriptionInteractor;

    private final FollowMeManager followMeManager;

    private final LocationPermissionPresenter locationPermissionPresenter;

    private final LocationPermissionChecker locationPermissionInteractor;

    private final BackgroundLabelProvider permissionLabelProvider;

    private final DispatcherProvider dispatcherProvider;

    private final NotificationPermissionPresenter notificationPermissionPresenter;

    private final RemoteConfigManager remoteConfigInteractor;

    public CnpViewModelFactory(AdvancedLocationManager advancedLocationManager, NotificationSubscriptions cnpSubscriptionInteractor, FollowMeManager followMeManager, LocationPermissionPresenter locationPermissionPresenter, LocationPermissionChecker locationPermissionInteractor, BackgroundLabelProvider permissionLabelProvider, DispatcherProvider dispatcherProvider, NotificationPermissionPresenter notificationPermissionPresenter, RemoteConfigManager remoteConfigInteractor) {
        // Each check names the offending parameter in its exception, and all nine run before any
        // field is written.
        Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
        Intrinsics.checkNotNullParameter(cnpSubscriptionInteractor, "cnpSubscriptionInteractor");
        Intrinsics.checkNotNullParameter(followMeManager, "followMeManager");
        Intrinsics.checkNotNullParameter(locationPermissionPresenter, "locationPermissionPresenter");
        Intrinsics.checkNotNullParameter(locationPermissionInteractor, "locationPermissionInteractor");
        Intrinsics.checkNotNullParameter(permissionLabelProvider, "permissionLabelProvider");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(notificationPermissionPresenter, "notificationPermissionPresenter");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        this.advancedLocationManager = advancedLocationManager;
        this.cnpSubscriptionInteractor = cnpSubscriptionInteractor;
        this.followMeManager = followMeManager;
        this.locationPermissionPresenter = locationPermissionPresenter;
        this.locationPermissionInteractor = locationPermissionInteractor;
        this.permissionLabelProvider = permissionLabelProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.notificationPermissionPresenter = notificationPermissionPresenter;
        this.remoteConfigInteractor = remoteConfigInteractor;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts CnpLocationViewModel and any supertype of it, so a request for
        // ViewModel.class also yields a CnpLocationViewModel; a request for any unrelated class
        // reaches the throw below.
        if (modelClass.isAssignableFrom(CnpLocationViewModel.class)) {
            // A fresh view model is built on each call, and the arguments must stay in the order
            // the CnpLocationViewModel constructor declares them.
            return new CnpLocationViewModel(this.advancedLocationManager, this.cnpSubscriptionInteractor, this.followMeManager, this.locationPermissionPresenter, this.locationPermissionInteractor, this.permissionLabelProvider, this.dispatcherProvider, this.notificationPermissionPresenter, this.remoteConfigInteractor);
        }
        // A request for an unsupported class fails here instead of returning null.
        throw new IllegalArgumentException("Unknown class name");
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        // This factory, the class and the extras go to t0_2.b unchanged.
        return t0_2.b(this, cls, extras);
    }
}
