package app.di4;

import app.analytics3.RemoteConfigManager;
import app.followme.UgcUploader;
import app.location.background.ModelJsonParser;
import app.telemetry2.TelemetryReporter;

import okhttp3.OkHttpClient;

/**
 * Builds a UgcUploader through AppModule.provideHubPresenter. Every get() asks each held source
 * for a fresh value and returns a new uploader, because nothing is cached here.
 */
public final class HubPresenterFactory implements js.c_2<UgcUploader> {
  private final AppModule module;

  private final yt.a_2<OkHttpClient> clientProvider;

  private final yt.a_2<RemoteConfigManager> remoteConfigManagerProvider;

  private final yt.a_2<TelemetryReporter> scheduler;

  private final yt.a_2<ModelJsonParser> modelJsonParserProvider;

  public HubPresenterFactory(AppModule module, yt.a_2<OkHttpClient> clientProvider,
      yt.a_2<RemoteConfigManager> remoteConfigManagerProvider, yt.a_2<TelemetryReporter> scheduler,
      yt.a_2<ModelJsonParser> modelJsonParserProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.scheduler = scheduler;
    this.modelJsonParserProvider = modelJsonParserProvider;
  }

  public static HubPresenterFactory create(AppModule module, yt.a_2<OkHttpClient> clientProvider,
      yt.a_2<RemoteConfigManager> remoteConfigManagerProvider, yt.a_2<TelemetryReporter> scheduler,
      yt.a_2<ModelJsonParser> modelJsonParserProvider) {
    return new HubPresenterFactory(module, clientProvider, remoteConfigManagerProvider, scheduler,
        modelJsonParserProvider);
  }

  /**
   * Static entry point that needs no factory instance. Arguments go to the module method in the
   * same order.
   */
  public static UgcUploader proxyProvideHubPresenter(AppModule instance, OkHttpClient client,
      RemoteConfigManager remoteConfigManager, TelemetryReporter scheduler,
      ModelJsonParser modelJsonParser) {
    return js.e_2.f(instance.provideHubPresenter(client, remoteConfigManager, scheduler,
        modelJsonParser));
  }

  @Override
  public UgcUploader get() {
    return proxyProvideHubPresenter(module, clientProvider.get(), remoteConfigManagerProvider.get(),
        scheduler.get(), modelJsonParserProvider.get());
  }
}
