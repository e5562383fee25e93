/*
 * Dagger factory that resolves a Context from its provider and asks VacationModule.INSTANCE for
 * the SQL-backed normalized cache factory that ApolloClientProvider consumes. Its static methods
 * let callers build either the factory or the value without creating an instance.
 */
package app.vacation3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SqlNormalizedCacheFactoryProvider implements Factory<com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory> {
  private final Provider<Context> provider;

  public SqlNormalizedCacheFactoryProvider(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory get() {
    // Each get() call builds a new cache factory, because the module creates one every time.
    return provideSqlNormalizedCacheFactory(provider.get());
  }

  public static SqlNormalizedCacheFactoryProvider create(Provider<Context> provider) {
    return new SqlNormalizedCacheFactoryProvider(provider);
  }

  public static com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory provideSqlNormalizedCacheFactory(Context context) {
    return Preconditions.checkNotNullFromProvides(VacationModule.INSTANCE.provideSqlNormalizedCacheFactory(context));
  }
}
