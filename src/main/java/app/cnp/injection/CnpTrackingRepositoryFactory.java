/*
 * Supplies a CnpTrackingRepository by resolving preferences and the remote config manager on each
 * get(). CnpDataModule's companion then fetches the Cnp2RemoteConfig and builds the
 * implementation, and a null result throws.
 */
package app.cnp.injection;

import app.analytics3.RemoteConfigManager;
import app.cnp2.CnpTrackingRepository;
import app.core.prefs.SharedPrefsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CnpTrackingRepositoryFactory implements Factory<CnpTrackingRepository> {
  private final Provider<SharedPrefsStore> appSharedPreferencesProvider;

  /**
   * Only the manager is injected, not the config itself, so the config is looked up each time a
   * repository is built.
   */
  private final Provider<RemoteConfigManager> remoteConfigInteractorProvider;

  public CnpTrackingRepositoryFactory(Provider<SharedPrefsStore> appSharedPreferencesProvider,
      Provider<RemoteConfigManager> remoteConfigInteractorProvider) {
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.remoteConfigInteractorProvider = remoteConfigInteractorProvider;
  }

  @Override
  public CnpTrackingRepository get() {
    // Every call yields a new repository, and each one triggers a new config lookup.
    return provideCnpTrackingRepository(appSharedPreferencesProvider.get(), remoteConfigInteractorProvider.get());
  }

  public static CnpTrackingRepositoryFactory create(
      Provider<SharedPrefsStore> appSharedPreferencesProvider,
      Provider<RemoteConfigManager> remoteConfigInteractorProvider) {
    return new CnpTrackingRepositoryFactory(appSharedPreferencesProvider, remoteConfigInteractorProvider);
  }

  /**
   * Callers that hold the two values can use this directly; it forwards them unchanged to the
   * module.
   */
  public static CnpTrackingRepository provideCnpTrackingRepository(
      SharedPrefsStore appSharedPreferences, RemoteConfigManager remoteConfigInteractor) {
    return Preconditions.checkNotNullFromProvides(CnpDataModule.Companion.provideCnpTrackingRepository(appSharedPreferences, remoteConfigInteractor));
  }
}
