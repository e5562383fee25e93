/*
 * Dagger factory for the VacationRepository. It holds providers for the Apollo client and for the
 * VacationDataCache, resolves both on each get(), and passes them to VacationModule.INSTANCE. The
 * static create and provideVacationRepository entry points let callers build the factory or the
 * repository directly.
 */
package app.vacation3;

import app.vacation.VacationDataCache;
import app.vacations.VacationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VacationRepositoryProvider implements Factory<VacationRepository> {
  private final Provider<com.apollographql.apollo3.ApolloClient> apolloClientProvider;

  private final Provider<VacationDataCache> localSourceProvider;

  public VacationRepositoryProvider(Provider<com.apollographql.apollo3.ApolloClient> apolloClientProvider,
      Provider<VacationDataCache> localSourceProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public VacationRepository get() {
    // The client is requested before the cache. Every get() resolves both and builds a new
    // repository, so instances are shared only if the providers themselves share them.
    return provideVacationRepository(apolloClientProvider.get(), localSourceProvider.get());
  }

  public static VacationRepositoryProvider create(Provider<com.apollographql.apollo3.ApolloClient> apolloClientProvider,
      Provider<VacationDataCache> localSourceProvider) {
    return new VacationRepositoryProvider(apolloClientProvider, localSourceProvider);
  }

  public static VacationRepository provideVacationRepository(com.apollographql.apollo3.ApolloClient apolloClient,
      VacationDataCache localSource) {
    return Preconditions.checkNotNullFromProvides(VacationModule.INSTANCE.provideVacationRepository(apolloClient, localSource));
  }
}
