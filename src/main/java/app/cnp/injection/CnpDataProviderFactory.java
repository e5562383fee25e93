/*
 * Supplies a CnpTopicSubscriber by pulling an ItemProvider from its provider and passing it to
 * CnpDataModule's companion. Each get() builds a new subscriber and throws on a null result.
 */
package app.cnp.injection;

import app.feed.ItemProvider;
import app.cnp2.CnpTopicSubscriber;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CnpDataProviderFactory implements Factory<CnpTopicSubscriber> {
  /**
   * Consulted on every get() rather than at construction, so the item provider is resolved only
   * when needed.
   */
  private final Provider<ItemProvider> cnpDataProvider;

  public CnpDataProviderFactory(Provider<ItemProvider> cnpDataProvider) {
    this.cnpDataProvider = cnpDataProvider;
  }

  @Override
  public CnpTopicSubscriber get() {
    return provideCnp2SubscriptionRepository(cnpDataProvider.get());
  }

  public static CnpDataProviderFactory create(Provider<ItemProvider> cnpDataProvider) {
    return new CnpDataProviderFactory(cnpDataProvider);
  }

  public static CnpTopicSubscriber provideCnp2SubscriptionRepository(
      ItemProvider cnpDataProvider) {
    return Preconditions.checkNotNullFromProvides(CnpDataModule.Companion.provideCnpTopicSubscriber(cnpDataProvider));
  }
}
