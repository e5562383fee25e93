/*
 * Offers one static method that asks a given CnpUiModule instance for a CnpViewModelFactory,
 * passes nine services through unchanged and throws if the module returns null. The class is
 * abstract and leaves get() unimplemented, so only the static method serves callers.
 */
package app.cnp.injection;

import app.di4.AdvancedLocationManager;
import app.followme.FollowMeManager;
import app.core.DispatcherProvider;
import app.analytics3.RemoteConfigManager;
import app.permissions2.BackgroundLabelProvider;
import app.permissions2.LocationPermissionChecker;
import cnp.CnpViewModelFactory;
import cnp.subscription.NotificationSubscriptions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import permission.prompt.LocationPermissionPresenter;
import permission.prompt.NotificationPermissionPresenter;

public abstract class CnpViewModelProvider implements Factory<CnpViewModelFactory> {
  /**
   * The module instance comes first because provideCnpViewModel is an instance method. A null
   * instance fails on the call itself with a NullPointerException.
   */
  public static CnpViewModelFactory proxyProvideCnpViewModel(CnpUiModule instance,
      AdvancedLocationManager advancedLocationManager,
      NotificationSubscriptions cnpSubscriptionInteractor, FollowMeManager followMeManager,
      LocationPermissionPresenter locationPermissionPresenter,
      LocationPermissionChecker locationPermissionInteractor,
      BackgroundLabelProvider permissionLabelProvider, DispatcherProvider dispatcherProvider,
      NotificationPermissionPresenter notificationPermissionPresenter,
      RemoteConfigManager remoteConfigInteractor) {
    // Arguments keep the module's parameter order, which is also the order of the view-model
    // factory's constructor.
    return Preconditions.checkNotNullFromProvides(instance.provideCnpViewModel(advancedLocationManager, cnpSubscriptionInteractor, followMeManager, locationPermissionPresenter, locationPermissionInteractor, permissionLabelProvider, dispatcherProvider, notificationPermissionPresenter, remoteConfigInteractor));
  }
}
