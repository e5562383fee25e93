/*
 * Provides the CNP screen's UI objects: the ActivityResultRegistry of the hosting CnpActivity, and
 * a CnpViewModelFactory built from location, follow-me, permission, dispatcher and remote-config
 * services plus the subscription object. Unlike CnpDataModule, its methods are instance methods.
 * CnpActivityResultRegistryProvider and CnpViewModelProvider therefore call them on a module
 * instance they are given. Both methods reject null arguments.
 */
package app.cnp.injection;

import androidx.activity.result.ActivityResultRegistry;

import com.rensavel.android.features.cnp.ui.CnpActivity;

import app.di4.AdvancedLocationManager;
import app.followme.FollowMeManager;
import app.core.DispatcherProvider;
import app.analytics3.RemoteConfigManager;
import app.permissions2.BackgroundLabelProvider;
import app.permissions2.LocationPermissionChecker;
import cnp.CnpViewModelFactory;
import cnp.subscription.NotificationSubscriptions;
import kotlin.jvm.internal.Intrinsics;
import permission.prompt.LocationPermissionPresenter;
import permission.prompt.NotificationPermissionPresenter;

/** Dagger module for CNP ViewModel. */
public final class CnpUiModule {
  /** Provides the CnpActivity's own ActivityResultRegistry. */
  public ActivityResultRegistry provideActivityResultRegistry(CnpActivity cnpActivity) {
    Intrinsics.checkNotNullParameter(cnpActivity, "cnpActivity");

    // Returns the activity's own registry rather than a new one, so launchers registered through
    // it follow that activity's lifecycle.
    ActivityResultRegistry registry = cnpActivity.getActivityResultRegistry();
    // Throws, quoting the given expression text, if the activity returned null.
    Intrinsics.checkNotNullExpressionValue(registry, "cnpActivity.activityResultRegistry");

    return registry;
  }

  /**
   * Takes nine services and passes them, in parameter order, to the view-model factory; the module
   * keeps no reference to them.
   */
  public CnpViewModelFactory provideCnpViewModel(
      AdvancedLocationManager advancedLocationManager,
      NotificationSubscriptions cnpSubscriptionInteractor,
      FollowMeManager followMeManager,
      LocationPermissionPresenter locationPermissionPresenter,
      LocationPermissionChecker locationPermissionInteractor,
      BackgroundLabelProvider permissionLabelProvider,
      DispatcherProvider dispatcherProvider,
      NotificationPermissionPresenter notificationPermissionPresenter,
      RemoteConfigManager remoteConfigInteractor) {
    Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
    Intrinsics.checkNotNullParameter(cnpSubscriptionInteractor, "cnpSubscriptionInteractor");
    Intrinsics.checkNotNullParameter(followMeManager, "followMeManager");
    Intrinsics.checkNotNullParameter(locationPermissionPresenter, "locationPermissionPresenter");
    Intrinsics.checkNotNullParameter(locationPermissionInteractor, "locationPermissionInteractor");
    Intrinsics.checkNotNullParameter(permissionLabelProvider, "permissionLabelProvider");
    Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
    Intrinsics.checkNotNullParameter(notificationPermissionPresenter, "notificationPermissionPresenter");
    Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");

    // A new factory object is created on every call.
    return new CnpViewModelFactory(
        advancedLocationManager,
        cnpSubscriptionInteractor,
        followMeManager,
        locationPermissionPresenter,
        locationPermissionInteractor,
        permissionLabelProvider,
        dispatcherProvider,
        notificationPermissionPresenter,
        remoteConfigInteractor);
  }
}
