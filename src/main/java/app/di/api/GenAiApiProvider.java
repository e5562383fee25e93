/*
 * Lets Dagger obtain GenAiApi by passing the module, an ApiServiceFactory and a
 * RemoteConfigManager to NetworkApiModule.provideGenAiApi. get() resolves both providers on every
 * call and delegates to the static provideInstance. A null module result becomes a
 * NullPointerException through Dagger's Preconditions.
 */
package app.di.api;

import app.analytics3.RemoteConfigManager;
import app.network3.ApiServiceFactory;

import com.rensavel.android.features.weather.genAI.data.service.GenAiApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenAiApiProvider implements Factory<GenAiApi> {
  private final NetworkApiModule module;

  private final Provider<ApiServiceFactory> apiBuilderProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  public GenAiApiProvider(NetworkApiModule module,
      Provider<ApiServiceFactory> apiBuilderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    this.module = module;
    this.apiBuilderProvider = apiBuilderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public GenAiApi get() {
    return provideInstance(module, apiBuilderProvider.get(), remoteConfigProvider.get());
  }

  public static GenAiApiProvider create(NetworkApiModule module,
      Provider<ApiServiceFactory> apiBuilderProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    return new GenAiApiProvider(module, apiBuilderProvider, remoteConfigProvider);
  }

  public static GenAiApi provideInstance(NetworkApiModule module, ApiServiceFactory apiBuilder,
      RemoteConfigManager remoteConfigInteractor) {
    // The client the module returns here is configured without the module's logging and header
    // interceptors, unlike most of its siblings.
    return Preconditions.checkNotNullFromProvides(module.provideGenAiApi(apiBuilder, remoteConfigInteractor));
  }
}
