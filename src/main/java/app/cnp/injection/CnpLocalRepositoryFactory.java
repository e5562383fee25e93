/*
 * Supplies a CnpLocalRepository by resolving the database and dispatcher providers on each get()
 * and handing both to CnpDataModule's companion, which extracts the CNP DAO. create() and the
 * constructor give the same factory. The static provide method serves callers that already hold
 * both values, and it throws on a null result.
 */
package app.cnp.injection;

import com.rensavel.android.common.data.database.TwnDatabase;

import app.cnp2.CnpLocalRepository;
import app.core.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CnpLocalRepositoryFactory implements Factory<CnpLocalRepository> {
  private final Provider<TwnDatabase> databaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public CnpLocalRepositoryFactory(Provider<TwnDatabase> databaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.databaseProvider = databaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CnpLocalRepository get() {
    // Providers are read in order, database first and then dispatchers, and both are read again on
    // every call.
    return provideCnpLocalRepository(databaseProvider.get(), dispatcherProvider.get());
  }

  public static CnpLocalRepositoryFactory create(Provider<TwnDatabase> databaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CnpLocalRepositoryFactory(databaseProvider, dispatcherProvider);
  }

  public static CnpLocalRepository provideCnpLocalRepository(TwnDatabase database,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(CnpDataModule.Companion.provideCnpLocalRepository(database, dispatcherProvider));
  }
}
