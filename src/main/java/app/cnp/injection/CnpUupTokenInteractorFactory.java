/*
 * Supplies a SubscriptionTokenProvider by resolving a UupTokenProvider on each get() and having
 * CnpDataModule's companion wrap it. It throws if null comes back.
 */
package app.cnp.injection;

import app.cnp2.UupTokenProvider;
import cnp.subscription.SubscriptionTokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CnpUupTokenInteractorFactory implements Factory<SubscriptionTokenProvider> {
  /**
   * The wrapped provider, which the module builds from account storage.
   */
  private final Provider<UupTokenProvider> uupTokenProvider;

  public CnpUupTokenInteractorFactory(Provider<UupTokenProvider> uupTokenProvider) {
    this.uupTokenProvider = uupTokenProvider;
  }

  @Override
  public SubscriptionTokenProvider get() {
    return provideCnpTokenInteractor(uupTokenProvider.get());
  }

  public static CnpUupTokenInteractorFactory create(Provider<UupTokenProvider> uupTokenProvider) {
    return new CnpUupTokenInteractorFactory(uupTokenProvider);
  }

  /**
   * Static path that forwards the value unchanged to the module.
   */
  public static SubscriptionTokenProvider provideCnpTokenInteractor(
      UupTokenProvider uupTokenProvider) {
    return Preconditions.checkNotNullFromProvides(CnpDataModule.Companion.provideSubscriptionTokenProvider(uupTokenProvider));
  }
}
