/*
 * Supplies the ApiServiceFactory to Dagger by calling NetworkApiModule.provideApiBuilder with an
 * OkHttpClient.Builder, a Cache, an IdProvider and a RemoteConfigManager, each drawn from its own
 * provider. get() resolves all four providers on every call and passes them, with the module, to
 * the static provideInstance. provideInstance can also be called directly by code that already
 * holds the dependencies. A null result from the module is rejected through Dagger's Preconditions
 * before it reaches the caller.
 */
package app.di.api;

import app.analytics3.RemoteConfigManager;
import app.network3.ApiServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import providers.IdProvider;

import javax.inject.Provider;

public final class ApiBuilderProvider implements Factory<ApiServiceFactory> {
  private final NetworkApiModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<IdProvider> idProviderProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  public ApiBuilderProvider(NetworkApiModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<Cache> cacheProvider,
      Provider<IdProvider> idProviderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.cacheProvider = cacheProvider;
    this.idProviderProvider = idProviderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ApiServiceFactory get() {
    // Every call asks each provider again and runs the module method again; this class keeps no
    // instance between calls.
    return provideInstance(module, okHttpClientBuilderProvider.get(), cacheProvider.get(), idProviderProvider.get(), remoteConfigProvider.get());
  }

  public static ApiBuilderProvider create(NetworkApiModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<Cache> cacheProvider,
      Provider<IdProvider> idProviderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    return new ApiBuilderProvider(module, okHttpClientBuilderProvider, cacheProvider, idProviderProvider, remoteConfigProvider);
  }

  public static ApiServiceFactory provideInstance(NetworkApiModule module,
      OkHttpClient.Builder okHttpClientBuilder, Cache cache, IdProvider idProvider,
      RemoteConfigManager remoteConfigInteractor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a caller never receives null from here.
    return Preconditions.checkNotNullFromProvides(module.provideApiBuilder(okHttpClientBuilder, cache, idProvider, remoteConfigInteractor));
  }
}
