/*
 * Exposes NetworkApiModule.provideCache to Dagger: get() calls the module on every request, and
 * checkNotNullFromProvides turns a null cache into a NullPointerException.
 */
package app.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class CacheProvider implements Factory<Cache> {
  private final NetworkApiModule module;

  public CacheProvider(NetworkApiModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideInstance(module);
  }

  public static CacheProvider create(NetworkApiModule module) {
    return new CacheProvider(module);
  }

  public static Cache provideInstance(NetworkApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCache());
  }
}
