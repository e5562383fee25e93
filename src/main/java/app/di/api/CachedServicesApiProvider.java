/*
 * Lets Dagger build CachedServicesApi through NetworkApiModule.provideCachedServicesApi, handing
 * it the ApiServiceFactory and RemoteConfigManager drawn from its two providers. get() resolves
 * both providers on every call and delegates to the static provideInstance. provideInstance also
 * serves callers that already hold the dependencies. Dagger's checkNotNullFromProvides turns a
 * null module result into a NullPointerException.
 */
package app.di.api;

import app.analytics3.RemoteConfigManager;
import app.network3.ApiServiceFactory;

import com.rensavel.android.common.data.api.CachedServicesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CachedServicesApiProvider implements Factory<CachedServicesApi> {
  private final NetworkApiModule module;

  private final Provider<ApiServiceFactory> apiBuilderProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  public CachedServicesApiProvider(NetworkApiModule module,
      Provider<ApiServiceFactory> apiBuilderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    this.module = module;
    this.apiBuilderProvider = apiBuilderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public CachedServicesApi get() {
    // Each call runs the module method again, so this class holds no client of its own between
    // calls.
    return provideInstance(module, apiBuilderProvider.get(), remoteConfigProvider.get());
  }

  public static CachedServicesApiProvider create(NetworkApiModule module,
      Provider<ApiServiceFactory> apiBuilderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    return new CachedServicesApiProvider(module, apiBuilderProvider, remoteConfigProvider);
  }

  public static CachedServicesApi provideInstance(NetworkApiModule module, ApiServiceFactory apiBuilder,
      RemoteConfigManager remoteConfigInteractor) {
    return Preconditions.checkNotNullFromProvides(module.provideCachedServicesApi(apiBuilder, remoteConfigInteractor));
  }
}
