/*
 * Lets Dagger obtain DiadStaticContentAPI by passing the module, an ApiServiceFactory and a
 * RemoteConfigManager to NetworkApiModule.provideDiadStaticContentApi. get() resolves both
 * providers afresh on every call and hands them to the static provideInstance. Code that already
 * holds the dependencies can call provideInstance directly. Dagger's checkNotNullFromProvides
 * turns a null module result into a NullPointerException.
 */
package app.di.api;

import app.analytics3.RemoteConfigManager;
import app.network3.ApiServiceFactory;

import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiadStaticContentApiProvider implements Factory<DiadStaticContentAPI> {
  private final NetworkApiModule module;

  private final Provider<ApiServiceFactory> apiBuilderProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  public DiadStaticContentApiProvider(NetworkApiModule module,
      Provider<ApiServiceFactory> apiBuilderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    this.module = module;
    this.apiBuilderProvider = apiBuilderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public DiadStaticContentAPI get() {
    return provideInstance(module, apiBuilderProvider.get(), remoteConfigProvider.get());
  }

  public static DiadStaticContentApiProvider create(NetworkApiModule module,
      Provider<ApiServiceFactory> apiBuilderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    return new DiadStaticContentApiProvider(module, apiBuilderProvider, remoteConfigProvider);
  }

  public static DiadStaticContentAPI provideInstance(NetworkApiModule module, ApiServiceFactory apiBuilder,
      RemoteConfigManager remoteConfigInteractor) {
    // The module sets up this client the same way as provideDiadApi, but points it at the services
    // base URL rather than the Diad one.
    return Preconditions.checkNotNullFromProvides(module.provideDiadStaticContentApi(apiBuilder, remoteConfigInteractor));
  }
}
