/*
 * Supplies a CnpUupRepository that wraps the UUP API client. It resolves the client from its
 * provider on each get() and throws if CnpDataModule's companion returns null.
 */
package app.cnp.injection;

import com.rensavel.android.features.cnp.api.CnpUupApi;

import app.cnp2.CnpUupRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CnpUupApiRepositoryFactory implements Factory<CnpUupRepository> {
  private final Provider<CnpUupApi> cnpUupApiProvider;

  public CnpUupApiRepositoryFactory(Provider<CnpUupApi> cnpUupApiProvider) {
    this.cnpUupApiProvider = cnpUupApiProvider;
  }

  @Override
  public CnpUupRepository get() {
    // A new repository is built on every call; nothing is cached here.
    return provideCnpUupRepository(cnpUupApiProvider.get());
  }

  public static CnpUupApiRepositoryFactory create(Provider<CnpUupApi> cnpUupApiProvider) {
    return new CnpUupApiRepositoryFactory(cnpUupApiProvider);
  }

  public static CnpUupRepository provideCnpUupRepository(CnpUupApi cnpUupApi) {
    return Preconditions.checkNotNullFromProvides(CnpDataModule.Companion.provideCnpUupRepository(cnpUupApi));
  }
}
