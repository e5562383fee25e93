/*
 * Lets Dagger obtain DiadApi by passing the module, an ApiServiceFactory and a RemoteConfigManager
 * to NetworkApiModule.provideDiadApi. get() resolves both providers on every call and delegates to
 * the static provideInstance. provideInstance rejects a null result with a NullPointerException
 * through Dagger's Preconditions.
 */
package app.di.api;

import app.analytics3.RemoteConfigManager;
import app.network3.ApiServiceFactory;

import com.rensavel.android.common.data.api.DiadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiadApiProvider implements Factory<DiadApi> {
  private final NetworkApiModule module;

  private final Provider<ApiServiceFactory> apiBuilderProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  public DiadApiProvider(NetworkApiModule module,
      Provider<ApiServiceFactory> apiBuilderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    this.module = module;
    this.apiBuilderProvider = apiBuilderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public DiadApi get() {
    return provideInstance(module, apiBuilderProvider.get(), remoteConfigProvider.get());
  }

  public static DiadApiProvider create(NetworkApiModule module,
      Provider<ApiServiceFactory> apiBuilderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    return new DiadApiProvider(module, apiBuilderProvider, remoteConfigProvider);
  }

  public static DiadApi provideInstance(NetworkApiModule module, ApiServiceFactory apiBuilder,
      RemoteConfigManager remoteConfigInteractor) {
    // provideDiadApi is protected in the module; this call is allowed because Java protected
    // members are also visible to classes in the same package, app.di.api.
    return Preconditions.checkNotNullFromProvides(module.provideDiadApi(apiBuilder, remoteConfigInteractor));
  }
}
