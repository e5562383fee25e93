/*
 * Builds NotificationPermissionViewModel for the ViewModelProvider, supplying it with the four
 * dependencies this factory gets at construction. Every instance it creates shares those same
 * dependency objects. Any request that NotificationPermissionViewModel cannot satisfy is rejected
 * with an exception.
 */
package notification.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.rensavel.android.features.notification.view.NotificationPermissionViewModel;

import kotlin.jvm.internal.Intrinsics;

import onboarding.NotificationCallToActionInteractor;
import app.daldevel.DaldeVelViewModel;
import permission.prompt.LocationPermissionPresenter;
import permission.prompt.NotificationPermissionPresenter;

public final class DaldeVelViewModelFactory implements ViewModelProvider.Factory {
    private final LocationPermissionPresenter locationPermissionPresenter;
    private final NotificationCallToActionInteractor notificationCallToActionInteractor;
    /**
     * Named as an always-allow presenter, but its type is DaldeVelViewModel; it is handed
     * unchanged to every view model this factory creates.
     */
    private final DaldeVelViewModel notificationAlwaysAllowPresenter;

    private final NotificationPermissionPresenter notificationPermissionPresenter;

    public DaldeVelViewModelFactory(LocationPermissionPresenter locationPermissionPresenter, NotificationCallToActionInteractor notificationCallToActionInteractor, NotificationPermissionPresenter notificationPermissionPresenter, DaldeVelViewModel notificationAlwaysAllowPresenter) {

        Intrinsics.checkNotNullParameter(locationPermissionPresenter, "locationPermissionPresenter");
        Intrinsics.checkNotNullParameter(notificationCallToActionInteractor, "notificationCallToActionInteractor");
        Intrinsics.checkNotNullParameter(notificationPermissionPresenter, "notificationPermissionPresenter");
        Intrinsics.checkNotNullParameter(notificationAlwaysAllowPresenter, "notificationAlwaysAllowPresenter");
        this.locationPermissionPresenter = locationPermissionPresenter;
        this.notificationCallToActionInteractor = notificationCallToActionInteractor;
        this.notificationPermissionPresenter = notificationPermissionPresenter;
        this.notificationAlwaysAllowPresenter = notificationAlwaysAllowPresenter;
    }

    @Override
    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class must be NotificationPermissionViewModel itself or one of its
        // supertypes; for example, ViewModel.class passes, while an unrelated view model class
        // throws.
        if (!cls.isAssignableFrom(NotificationPermissionViewModel.class)) {
            // The message names both types, for example "This factory only supports creation of
            // NotificationPermissionViewModel.  Type OtherViewModel was requested".
            throw new IllegalArgumentException("This factory only supports creation of " + NotificationPermissionViewModel.class.getSimpleName() + ".  Type " + cls.getSimpleName() + " was requested");
        }

        // A new instance is made on every call; any caching is up to the ViewModelProvider.
        return new NotificationPermissionViewModel(this.locationPermissionPresenter, this.notificationCallToActionInteractor, this.notificationPermissionPresenter, this.notificationAlwaysAllowPresenter);
    }

    @Override
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        // Leaves the extras-aware path to the interface default, which in the lifecycle library
        // falls back to the single-argument create above.
        return ViewModelProvider.Factory.super.create(cls, creationExtras);
    }
}
