/*
 * Static helper that passes nine collaborators to WeatherModule.provideWeatherInsightsViewModel:
 * notification subscriptions, the two permission checkers, preferences, time, the single click and
 * view trackers, dispatchers and remote config. It returns e_2.f's result for the
 * InContextCnpPresenter that call builds. The arguments keep the same order all the way to the
 * presenter's constructor, so a change to that constructor must be mirrored in both places.
 */
package app.weather.di;

import app.analytics3.RemoteConfigManager;
import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;
import cnp.subscription.NotificationSubscriptions;
import app.cnp4.InContextCnpPresenter;
import app.core.DispatcherProvider;
import app.core.TimeProvider;
import app.core.prefs.SharedPrefsStore;
import app.permissions2.LocationPermissionChecker;
import app.permissions2.NotificationPermissionChecker;
import dagger.internal.Factory;
import js.e_2;

public abstract class WeatherInsightsViewModelFactory implements Factory<InContextCnpPresenter> {

  public static InContextCnpPresenter provideWeatherInsightsViewModel(WeatherModule instance,
      NotificationSubscriptions cnpSubscriptionInteractor,
      LocationPermissionChecker locationPermissionInteractor,
      NotificationPermissionChecker notificationPermissionInteractor,
      SharedPrefsStore appSharedPreferences, TimeProvider timeProvider,
      SingleClickTracker clickEventNoCounter, SingleViewTracker viewEventNoCounter,
      DispatcherProvider dispatcherProvider, RemoteConfigManager remoteConfigInteractor) {
    return e_2.f(instance.provideWeatherInsightsViewModel(cnpSubscriptionInteractor, locationPermissionInteractor, notificationPermissionInteractor, appSharedPreferences, timeProvider, clickEventNoCounter, viewEventNoCounter, dispatcherProvider, remoteConfigInteractor));
  }
}
