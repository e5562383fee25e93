/*
 * Lets Dagger obtain AppFrameworkApi by passing the module, an ApiServiceFactory and a
 * RemoteConfigManager to NetworkApiModule.provideAppFrameworkApi. get() resolves both providers on
 * every call and delegates to the static provideInstance. Code that already holds the dependencies
 * can call provideInstance directly. A null module result becomes a NullPointerException through
 * Dagger's Preconditions.
 */
package app.di.api;

import app.analytics3.RemoteConfigManager;
import app.network3.ApiServiceFactory;

import com.rensavel.android.common.data.api.AppFrameworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppFrameworkApiProvider implements Factory<AppFrameworkApi> {
  private final NetworkApiModule module;

  private final Provider<ApiServiceFactory> apiBuilderProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  public AppFrameworkApiProvider(NetworkApiModule module,
      Provider<ApiServiceFactory> apiBuilderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    this.module = module;
    this.apiBuilderProvider = apiBuilderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AppFrameworkApi get() {
    // The factory and the config manager are fetched from their providers on each call, and the
    // module method runs again; nothing is cached in this class.
    return provideInstance(module, apiBuilderProvider.get(), remoteConfigProvider.get());
  }

  public static AppFrameworkApiProvider create(NetworkApiModule module,
      Provider<ApiServiceFactory> apiBuilderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    return new AppFrameworkApiProvider(module, apiBuilderProvider, remoteConfigProvider);
  }

  public static AppFrameworkApi provideInstance(NetworkApiModule module, ApiServiceFactory apiBuilder,
      RemoteConfigManager remoteConfigInteractor) {
    return Preconditions.checkNotNullFromProvides(module.provideAppFrameworkApi(apiBuilder, remoteConfigInteractor));
  }
}
