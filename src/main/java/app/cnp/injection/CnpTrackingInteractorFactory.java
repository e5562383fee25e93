/*
 * Supplies a SubscriptionStatusChecker by resolving a local repository and a tracking repository
 * on each get(). CnpDataModule's companion combines the two, and a null result throws.
 */
package app.cnp.injection;

import app.cnp2.CnpLocalRepository;
import app.cnp2.CnpTrackingRepository;
import cnp.subscription.SubscriptionStatusChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CnpTrackingInteractorFactory implements Factory<SubscriptionStatusChecker> {
  /**
   * Local subscription storage, the same type CnpSubscriptionRepositoryFactory requests directly.
   */
  private final Provider<CnpLocalRepository> cnpLocalRepositoryProvider;

  /**
   * Tracking repository; the module builds its implementation from preferences and the remote
   * Cnp2RemoteConfig.
   */
  private final Provider<CnpTrackingRepository> cnpTrackingRepositoryProvider;

  public CnpTrackingInteractorFactory(Provider<CnpLocalRepository> cnpLocalRepositoryProvider,
      Provider<CnpTrackingRepository> cnpTrackingRepositoryProvider) {
    this.cnpLocalRepositoryProvider = cnpLocalRepositoryProvider;
    this.cnpTrackingRepositoryProvider = cnpTrackingRepositoryProvider;
  }

  @Override
  public SubscriptionStatusChecker get() {
    // The local repository is resolved before the tracking one, and both are resolved again on
    // every call.
    return provideCnpTrackingInteractor(cnpLocalRepositoryProvider.get(), cnpTrackingRepositoryProvider.get());
  }

  public static CnpTrackingInteractorFactory create(
      Provider<CnpLocalRepository> cnpLocalRepositoryProvider,
      Provider<CnpTrackingRepository> cnpTrackingRepositoryProvider) {
    return new CnpTrackingInteractorFactory(cnpLocalRepositoryProvider, cnpTrackingRepositoryProvider);
  }

  /**
   * Static path that skips the providers and only checks the module's result for null.
   */
  public static SubscriptionStatusChecker provideCnpTrackingInteractor(
      CnpLocalRepository cnpLocalRepository, CnpTrackingRepository cnpTrackingRepository) {
    return Preconditions.checkNotNullFromProvides(CnpDataModule.Companion.provideSubscriptionStatusChecker(cnpLocalRepository, cnpTrackingRepository));
  }
}
