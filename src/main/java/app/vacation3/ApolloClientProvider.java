/*
 * Dagger factory for the Apollo GraphQL client. get() pulls a SqlNormalizedCacheFactory from its
 * provider and hands it to VacationModule.INSTANCE, which builds the client. The constructor and
 * create only store the provider. provideApolloClient can be called directly when a cache factory
 * is already at hand.
 */
package app.vacation3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApolloClientProvider implements Factory<com.apollographql.apollo3.ApolloClient> {
  private final Provider<com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory> sqlCacheFactoryProvider;

  public ApolloClientProvider(Provider<com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory> sqlCacheFactoryProvider) {
    this.sqlCacheFactoryProvider = sqlCacheFactoryProvider;
  }

  @Override
  public com.apollographql.apollo3.ApolloClient get() {
    return provideApolloClient(sqlCacheFactoryProvider.get());
  }

  public static ApolloClientProvider create(
      Provider<com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory> sqlCacheFactoryProvider) {
    return new ApolloClientProvider(sqlCacheFactoryProvider);
  }

  public static com.apollographql.apollo3.ApolloClient provideApolloClient(
      com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory sqlNormalizedCacheFactory) {
    // Throws here if the module returns null, so a missing client never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(VacationModule.INSTANCE.provideApolloClient(sqlNormalizedCacheFactory));
  }
}
