/*
 * Builds the CNP data-layer objects and links them into a chain. Account storage feeds
 * UupTokenProvider, which feeds SubscriptionTokenProvider; with location, locale and permission
 * services, that yields the ItemProvider. The ItemProvider, the UUP repository, the topic
 * subscriber, a local repository over the database's CNP DAO and a SubscriptionStatusChecker then
 * combine into the NotificationSubscriptions object, which the alerts interactor and resync
 * utility take in turn. Every provide method lives on the single Companion instance, checks each
 * argument for null and returns a new object per call.
 */
package app.cnp.injection;

import android.content.Context;

import com.rensavel.android.common.configuration.model.Cnp2RemoteConfig;
import com.rensavel.android.common.data.database.TwnDatabase;
import com.rensavel.android.features.cnp.api.CnpUupApi;

import alerts.BackgroundAlertsInteractor;
import alert.repository.AlertRepository;
import app.analytics3.RemoteConfigManager;
import app.cnp2.CnpLocalRepository;
import app.cnp2.CnpTopicSubscriber;
import app.cnp2.CnpTrackingRepository;
import app.cnp2.CnpTrackingRepositoryImpl;
import app.cnp2.CnpUupRepository;
import app.cnp2.UupTokenProvider;
import app.core.DispatcherProvider;
import app.core.TimeProvider;
import app.core.prefs.SharedPrefsStore;
import app.di4.AdvancedLocationManager;
import app.feed.ItemProvider;
import cnpdata.ItemProviderImpl;
import app.location.PositionResolver;
import app.notifications2.CnpResyncUtil;
import app.serialization.CountryResolver;
import app.permissions2.LocationPermissionChecker;
import app.telemetry2.TelemetryReporter;
import accountstore.CnpAccountStorage;
import cnp.subscription.CnpSubscriptionInteractor;
import cnp.subscription.NotificationSubscriptions;
import cnp.subscription.SubscriptionStatusChecker;
import cnp.subscription.SubscriptionTokenProvider;
import features.alerts.PushNotificationDispatcher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import useragent.UserAgentProvider;

/** Module providing CNP data dependencies. */
public abstract class CnpDataModule {
  /**
   * Single shared instance through which the factory classes in this package reach every provide
   * method. The enclosing class has no instance members of its own.
   */
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {}

    /**
     * Ignores its marker argument and runs the private constructor; the static field above passes
     * null for it.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Checks each input for null, then passes them to the interactor constructor in that
     * constructor's own order: locale third, dispatcher provider fourth, subscription object
     * fifth.
     */
    public final BackgroundAlertsInteractor provideAlertsRepository(AlertRepository alertsRepository,
        TelemetryReporter telemetryLogger, NotificationSubscriptions cnpSubscriptionInteractor,
        PushNotificationDispatcher notificationPresenter, DispatcherProvider dispatcherProvider,
        Context context, CountryResolver appLocale, SharedPrefsStore appSharedPreferences,
        TimeProvider timeProvider, UserAgentProvider userAgentProvider, PositionResolver positionInteractor) {
      // Each check throws, naming the parameter, if a null arrives, for example from a Java caller
      // that bypasses Kotlin's non-null typing.
      Intrinsics.checkNotNullParameter(alertsRepository, "alertsRepository");
      Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
      Intrinsics.checkNotNullParameter(cnpSubscriptionInteractor, "cnpSubscriptionInteractor");
      Intrinsics.checkNotNullParameter(notificationPresenter, "notificationPresenter");
      Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(appLocale, "appLocale");
      Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
      Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
      Intrinsics.checkNotNullParameter(userAgentProvider, "userAgentProvider");
      Intrinsics.checkNotNullParameter(positionInteractor, "positionInteractor");
      // Here time comes before shared preferences, the reverse of their order in the parameter
      // list.
      return new BackgroundAlertsInteractor(alertsRepository, telemetryLogger, appLocale, dispatcherProvider,
          cnpSubscriptionInteractor, notificationPresenter, timeProvider, appSharedPreferences,
          userAgentProvider, positionInteractor);
    }

    /**
     * Wraps the item provider in a new topic subscriber. CnpDataProviderFactory calls this for
     * every instance it hands out.
     */
    public final CnpTopicSubscriber provideCnpTopicSubscriber(ItemProvider cnpDataProvider) {
      Intrinsics.checkNotNullParameter(cnpDataProvider, "cnpDataProvider");
      return new CnpTopicSubscriber(cnpDataProvider);
    }

    /**
     * Builds the ItemProvider as an ItemProviderImpl from the token source, location manager,
     * locale resolver and permission checker, kept in parameter order.
     */
    public final ItemProvider provideCnpDataProvider(SubscriptionTokenProvider cnpTokenInteractor,
        AdvancedLocationManager advancedLocationManager, CountryResolver appLocale,
        LocationPermissionChecker locationPermissionInteractor) {
      Intrinsics.checkNotNullParameter(cnpTokenInteractor, "cnpTokenInteractor");
      Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
      Intrinsics.checkNotNullParameter(appLocale, "appLocale");
      Intrinsics.checkNotNullParameter(locationPermissionInteractor, "locationPermissionInteractor");
      return new ItemProviderImpl(cnpTokenInteractor, advancedLocationManager, appLocale, locationPermissionInteractor);
    }

    public final CnpLocalRepository provideCnpLocalRepository(TwnDatabase database,
        DispatcherProvider dispatcherProvider) {
      Intrinsics.checkNotNullParameter(database, "database");
      Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
      // Takes the whole database but gives the repository only the DAO returned by cnpDao(),
      // together with the dispatcher provider.
      return new CnpLocalRepository(database.cnpDao(), dispatcherProvider);
    }

    /**
     * Builds the resync utility from the subscription object, preferences, remote config and
     * clock, passed in parameter order.
     */
    public final CnpResyncUtil provideCnpResyncUtil(NotificationSubscriptions cnpSubscriptionInteractor,
        SharedPrefsStore appSharedPreferences, RemoteConfigManager remoteConfigInteractor,
        TimeProvider timeProvider) {
      Intrinsics.checkNotNullParameter(cnpSubscriptionInteractor, "cnpSubscriptionInteractor");
      Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
      Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
      Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
      return new CnpResyncUtil(cnpSubscriptionInteractor, appSharedPreferences, remoteConfigInteractor, timeProvider);
    }

    /**
     * Joins the item provider, the UUP and topic repositories, local storage, locale, dispatchers,
     * status checker, location and preferences into one CnpSubscriptionInteractor. It is returned
     * under the NotificationSubscriptions type, so callers see only that type.
     */
    public final NotificationSubscriptions provideNotificationSubscriptions(ItemProvider cnpDataProvider,
        CnpUupRepository cnpSubscriptionRepository, CnpTopicSubscriber cnp2SubscriptionRepository,
        CnpLocalRepository cnpLocalRepository, CountryResolver locale, DispatcherProvider dispatcherProvider,
        SubscriptionStatusChecker cnpTrackingInteractor, AdvancedLocationManager advancedLocationManager,
        SharedPrefsStore appSharedPreferences) {
      Intrinsics.checkNotNullParameter(cnpDataProvider, "cnpDataProvider");
      Intrinsics.checkNotNullParameter(cnpSubscriptionRepository, "cnpSubscriptionRepository");
      Intrinsics.checkNotNullParameter(cnp2SubscriptionRepository, "cnp2SubscriptionRepository");
      Intrinsics.checkNotNullParameter(cnpLocalRepository, "cnpLocalRepository");
      Intrinsics.checkNotNullParameter(locale, "locale");
      Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
      Intrinsics.checkNotNullParameter(cnpTrackingInteractor, "cnpTrackingInteractor");
      Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
      Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
      return new CnpSubscriptionInteractor(cnpDataProvider, cnpSubscriptionRepository, cnp2SubscriptionRepository,
          cnpLocalRepository, locale, dispatcherProvider, cnpTrackingInteractor, advancedLocationManager,
          appSharedPreferences);
    }

    /**
     * Wraps the UUP API client in a repository; this needs no other input.
     */
    public final CnpUupRepository provideCnpUupRepository(CnpUupApi cnpUupApi) {
      Intrinsics.checkNotNullParameter(cnpUupApi, "cnpUupApi");
      return new CnpUupRepository(cnpUupApi);
    }

    /**
     * Places the subscription token source over the UUP token provider, which
     * provideUupTokenRepository builds from account storage.
     */
    public final SubscriptionTokenProvider provideSubscriptionTokenProvider(UupTokenProvider uupTokenRepository) {
      Intrinsics.checkNotNullParameter(uupTokenRepository, "uupTokenRepository");
      return new SubscriptionTokenProvider(uupTokenRepository);
    }

    /**
     * Combines local subscription storage with the tracking repository that
     * provideCnpTrackingRepository builds.
     */
    public final SubscriptionStatusChecker provideSubscriptionStatusChecker(CnpLocalRepository cnpLocalRepository,
        CnpTrackingRepository cnpTrackingRepository) {
      Intrinsics.checkNotNullParameter(cnpLocalRepository, "cnpLocalRepository");
      Intrinsics.checkNotNullParameter(cnpTrackingRepository, "cnpTrackingRepository");
      return new SubscriptionStatusChecker(cnpLocalRepository, cnpTrackingRepository);
    }

    /**
     * Fetches the Cnp2RemoteConfig from remote config on every call. That object goes, with the
     * preferences, into the tracking repository implementation.
     */
    public final CnpTrackingRepository provideCnpTrackingRepository(SharedPrefsStore appSharedPreferences,
        RemoteConfigManager remoteConfigInteractor) {
      Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
      Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
      // getConfig is keyed by the Kotlin class object, and its result is cast. A non-null result
      // of any other type would throw ClassCastException here.
      return new CnpTrackingRepositoryImpl(appSharedPreferences,
          (Cnp2RemoteConfig) remoteConfigInteractor.getConfig(Reflection.getOrCreateKotlinClass(Cnp2RemoteConfig.class)));
    }

    /**
     * Start of the token chain; account storage is the only input.
     */
    public final UupTokenProvider provideUupTokenRepository(CnpAccountStorage cnpRepository) {
      Intrinsics.checkNotNullParameter(cnpRepository, "cnpRepository");
      return new UupTokenProvider(cnpRepository);
    }
  }
}
