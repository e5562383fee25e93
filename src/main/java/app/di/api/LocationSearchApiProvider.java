/*
 * Lets Dagger obtain LocationSearchApi by passing the module, an ApiServiceFactory and a
 * RemoteConfigManager to NetworkApiModule.provideLocationSearchApi. get() resolves both providers
 * afresh on every call and delegates to the static provideInstance. Code that already holds the
 * dependencies can call provideInstance directly. A null module result becomes a
 * NullPointerException through Dagger's Preconditions.
 */
package app.di.api;

import app.analytics3.RemoteConfigManager;
import app.network3.ApiServiceFactory;

import com.rensavel.android.common.data.api.LocationSearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationSearchApiProvider implements Factory<LocationSearchApi> {
  private final NetworkApiModule module;

  private final Provider<ApiServiceFactory> apiBuilderProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  public LocationSearchApiProvider(NetworkApiModule module,
      Provider<ApiServiceFactory> apiBuilderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    this.module = module;
    this.apiBuilderProvider = apiBuilderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public LocationSearchApi get() {
    return provideInstance(module, apiBuilderProvider.get(), remoteConfigProvider.get());
  }

  public static LocationSearchApiProvider create(NetworkApiModule module,
      Provider<ApiServiceFactory> apiBuilderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    return new LocationSearchApiProvider(module, apiBuilderProvider, remoteConfigProvider);
  }

  public static LocationSearchApi provideInstance(NetworkApiModule module, ApiServiceFactory apiBuilder,
      RemoteConfigManager remoteConfigInteractor) {
    // provideLocationSearchApi is protected; the call is allowed only because this class shares
    // the app.di.api package with NetworkApiModule.
    return Preconditions.checkNotNullFromProvides(module.provideLocationSearchApi(apiBuilder, remoteConfigInteractor));
  }
}
