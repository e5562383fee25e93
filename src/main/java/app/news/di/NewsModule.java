package app.news.di;

import com.rensavel.android.common.configuration.model.ThumbnailLoadingConfig;
import com.rensavel.android.common.data.api.AppFrameworkApi;

import app.analytics3.RemoteConfigManager;
import app.callbacks.PlaybackCallbacks;
import app.core.DispatcherProvider;
import app.news.NewsScreenBuilder;
import app.news2.NewsRepository;
import app.overview.media.OverviewMediaViewModel;
import app.serialization.AppLocale;
import app.telemetry2.TelemetryReporter;
import app.video.VideoFeedInteractor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Each provider builds a new instance on every call, so nothing is shared between calls.
 */
public final class NewsModule {
    public final OverviewMediaViewModel provideNewsViewModel(NewsScreenBuilder newsInteractor, VideoFeedInteractor videosInteractor, AppLocale appLocale, DispatcherProvider dispatcherProvider, PlaybackCallbacks trackingPackage, RemoteConfigManager remoteConfigInteractor) {
        Intrinsics.j(newsInteractor, "newsInteractor");
        Intrinsics.j(videosInteractor, "videosInteractor");
        Intrinsics.j(appLocale, "appLocale");
        Intrinsics.j(dispatcherProvider, "dispatcherProvider");
        Intrinsics.j(trackingPackage, "trackingPackage");
        Intrinsics.j(remoteConfigInteractor, "remoteConfigInteractor");
        // The constructor takes the videos interactor before the news interactor, which is the
        // reverse of the parameter order here. The thumbnail config is read once, at build time,
        // by its class and cast to ThumbnailLoadingConfig. Later config changes do not reach an
        // already-built view model.
        return new OverviewMediaViewModel(videosInteractor, newsInteractor, appLocale, dispatcherProvider, trackingPackage, (ThumbnailLoadingConfig) remoteConfigInteractor.getConfigByKClass(Reflection.b(ThumbnailLoadingConfig.class)));
    }

    /**
     * The telemetry reporter arrives as telemetryLogger and is passed straight through.
     */
    public final NewsScreenBuilder provideNewsInteractor(NewsRepository newsRepository, AppLocale appLocale, TelemetryReporter telemetryLogger) {
        Intrinsics.j(newsRepository, "newsRepository");
        Intrinsics.j(appLocale, "appLocale");
        Intrinsics.j(telemetryLogger, "telemetryLogger");
        return new NewsScreenBuilder(newsRepository, appLocale, telemetryLogger);
    }

    public final NewsRepository provideNewsRepository(AppFrameworkApi appFrameworkApi) {
        Intrinsics.j(appFrameworkApi, "appFrameworkApi");
        return new NewsRepository(appFrameworkApi);
    }
}
