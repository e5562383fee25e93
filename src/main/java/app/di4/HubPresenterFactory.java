/*
 * Supplies a UgcUploader. Each get reads an OkHttpClient, a RemoteConfigManager, a
 * TelemetryReporter and a ModelJsonParser from its providers and passes them to
 * provideHubPresenter on the stored AppModule. It needs the module instance because that method is
 * not static, and the uploader it returns carries the listener built there.
 */
package app.di4;

import app.analytics3.RemoteConfigManager;
import app.followme.UgcUploader;
import app.location.background.ModelJsonParser;
import app.telemetry2.TelemetryReporter;

import okhttp3.OkHttpClient;

public final class HubPresenterFactory implements dagger.internal.Factory<UgcUploader> {
  private final AppModule module;

  private final javax.inject.Provider<OkHttpClient> clientProvider;

  private final javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Provides the TelemetryReporter, passed third to provideHubPresenter.
   */
  private final javax.inject.Provider<TelemetryReporter> scheduler;

  private final javax.inject.Provider<ModelJsonParser> modelJsonParserProvider;

  public HubPresenterFactory(AppModule module, javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider, javax.inject.Provider<TelemetryReporter> scheduler,
      javax.inject.Provider<ModelJsonParser> modelJsonParserProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.scheduler = scheduler;
    this.modelJsonParserProvider = modelJsonParserProvider;
  }

  public static HubPresenterFactory create(AppModule module, javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider, javax.inject.Provider<TelemetryReporter> scheduler,
      javax.inject.Provider<ModelJsonParser> modelJsonParserProvider) {
    return new HubPresenterFactory(module, clientProvider, remoteConfigManagerProvider, scheduler,
        modelJsonParserProvider);
  }

  public static UgcUploader proxyProvideHubPresenter(AppModule instance, OkHttpClient client,
      RemoteConfigManager remoteConfigManager, TelemetryReporter scheduler,
      ModelJsonParser modelJsonParser) {
    return js.e_2.f(instance.provideHubPresenter(client, remoteConfigManager, scheduler,
        modelJsonParser));
  }

  @Override
  public UgcUploader get() {
    // Reads all four providers on each call and goes through provideHubPresenter again, so each
    // get builds a separate uploader.
    return proxyProvideHubPresenter(module, clientProvider.get(), remoteConfigManagerProvider.get(),
        scheduler.get(), modelJsonParserProvider.get());
  }
}
