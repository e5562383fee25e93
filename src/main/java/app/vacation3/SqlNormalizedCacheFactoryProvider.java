package app.vacation3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SqlNormalizedCacheFactoryProvider implements Factory<m5.b_2> {
  private final Provider<Context> provider;

  public SqlNormalizedCacheFactoryProvider(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public m5.b_2 get() {
    // Nothing is cached here: each get builds a new cache factory from the current context.
    return provideSqlNormalizedCacheFactory(provider.get());
  }

  public static SqlNormalizedCacheFactoryProvider create(Provider<Context> provider) {
    return new SqlNormalizedCacheFactoryProvider(provider);
  }

  /**
   * Lets callers pass a Context directly without a Provider. Throws if the module returns null.
   */
  public static m5.b_2 provideSqlNormalizedCacheFactory(Context context) {
    return Preconditions.checkNotNullFromProvides(VacationModule.INSTANCE.provideSqlNormalizedCacheFactory(context));
  }
}
