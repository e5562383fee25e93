/*
 * Supplies a CnpResyncUtil that CnpDataModule's companion builds from the subscription object,
 * shared preferences, remote config and clock, and throws if none comes back.
 */
package app.cnp.injection;

import app.analytics3.RemoteConfigManager;
import app.core.TimeProvider;
import app.core.prefs.SharedPrefsStore;
import app.notifications2.CnpResyncUtil;
import cnp.subscription.NotificationSubscriptions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CnpCacheRepositoryProvider implements Factory<CnpResyncUtil> {
  public static CnpResyncUtil proxyProvideCnpResyncUtil(
      NotificationSubscriptions cnpSubscriptionInteractor, SharedPrefsStore appSharedPreferences,
      RemoteConfigManager remoteConfigInteractor, TimeProvider timeProvider) {
    // Argument order here matches both the module method and the CnpResyncUtil constructor.
    return Preconditions.checkNotNullFromProvides(CnpDataModule.Companion.provideCnpResyncUtil(cnpSubscriptionInteractor, appSharedPreferences, remoteConfigInteractor, timeProvider));
  }
}
