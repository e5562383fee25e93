/*
 * Builds a BackgroundAlertsInteractor from eleven collaborators by forwarding them to
 * CnpDataModule's companion. It throws if the result is null. The class is abstract and leaves
 * get() unimplemented, so only the static method serves callers.
 */
package app.cnp.injection;

import android.content.Context;

import alerts.BackgroundAlertsInteractor;
import alert.repository.AlertRepository;
import app.core.DispatcherProvider;
import app.core.TimeProvider;
import app.core.prefs.SharedPrefsStore;
import app.location.PositionResolver;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;
import cnp.subscription.NotificationSubscriptions;
import features.alerts.PushNotificationDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import useragent.UserAgentProvider;

public abstract class CnpAlertsRepositoryProvider implements Factory<BackgroundAlertsInteractor> {
  public static BackgroundAlertsInteractor proxyProvideAlertsRepository(
      AlertRepository alertsRepository, TelemetryReporter telemetryLogger,
      NotificationSubscriptions cnpSubscriptionInteractor,
      PushNotificationDispatcher notificationPresenter, DispatcherProvider dispatcherProvider,
      Context context, CountryResolver appLocale, SharedPrefsStore appSharedPreferences,
      TimeProvider timeProvider, UserAgentProvider userAgentProvider, PositionResolver positionInteractor) {
    // Arguments go in the module method's parameter order. The module then rearranges them for the
    // interactor constructor, so a change to either signature has to be matched here.
    return Preconditions.checkNotNullFromProvides(CnpDataModule.Companion.provideAlertsRepository(alertsRepository, telemetryLogger, cnpSubscriptionInteractor, notificationPresenter, dispatcherProvider, context, appLocale, appSharedPreferences, timeProvider, userAgentProvider, positionInteractor));
  }
}
