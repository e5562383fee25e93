/*
 * Supplies a UupTokenProvider, the root of the module's token chain. On each get() it resolves CNP
 * account storage and passes it to CnpDataModule's companion, which builds the provider; a null
 * result throws.
 */
package app.cnp.injection;

import accountstore.CnpAccountStorage;
import app.cnp2.UupTokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CnpUupTokenRepositoryFactory implements Factory<UupTokenProvider> {
  private final Provider<CnpAccountStorage> cnpAccountStorageProvider;

  public CnpUupTokenRepositoryFactory(Provider<CnpAccountStorage> cnpAccountStorageProvider) {
    this.cnpAccountStorageProvider = cnpAccountStorageProvider;
  }

  @Override
  public UupTokenProvider get() {
    // Account storage is read from its provider when get() runs, not when the factory is created.
    return provideUupTokenRepository(cnpAccountStorageProvider.get());
  }

  public static CnpUupTokenRepositoryFactory create(
      Provider<CnpAccountStorage> cnpAccountStorageProvider) {
    return new CnpUupTokenRepositoryFactory(cnpAccountStorageProvider);
  }

  /**
   * Static path for callers that already hold the storage.
   */
  public static UupTokenProvider provideUupTokenRepository(CnpAccountStorage cnpRepository) {
    return Preconditions.checkNotNullFromProvides(CnpDataModule.Companion.provideUupTokenRepository(cnpRepository));
  }
}
