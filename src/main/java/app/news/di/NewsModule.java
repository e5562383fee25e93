/*
 * Builds the news feature's objects as a chain. provideNewsRepository wraps an AppFrameworkApi in
 * a NewsRepository. provideNewsInteractor combines that repository with the locale and telemetry
 * reporter into a NewsScreenBuilder. provideNewsViewModel feeds that builder and the video
 * interactor into an OverviewMediaViewModel. Each method null-checks every argument before
 * constructing anything, and the module keeps no state between calls.
 */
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

public final class NewsModule {
    public final OverviewMediaViewModel provideNewsViewModel(NewsScreenBuilder newsInteractor, VideoFeedInteractor videosInteractor, AppLocale appLocale, DispatcherProvider dispatcherProvider, PlaybackCallbacks trackingPackage, RemoteConfigManager remoteConfigInteractor) {
        Intrinsics.checkNotNullParameter(newsInteractor, "newsInteractor");
        Intrinsics.checkNotNullParameter(videosInteractor, "videosInteractor");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(trackingPackage, "trackingPackage");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        // The thumbnail config is looked up from remote config by its Kotlin class on every call,
        // and the cast assumes the returned object is a ThumbnailLoadingConfig. Mind the argument
        // order: the video interactor goes first, then the news interactor.
        return new OverviewMediaViewModel(videosInteractor, newsInteractor, appLocale, dispatcherProvider, trackingPackage, (ThumbnailLoadingConfig) remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(ThumbnailLoadingConfig.class)));
    }

    public final NewsScreenBuilder provideNewsInteractor(NewsRepository newsRepository, AppLocale appLocale, TelemetryReporter telemetryLogger) {
        Intrinsics.checkNotNullParameter(newsRepository, "newsRepository");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
        return new NewsScreenBuilder(newsRepository, appLocale, telemetryLogger);
    }

    public final NewsRepository provideNewsRepository(AppFrameworkApi appFrameworkApi) {
        Intrinsics.checkNotNullParameter(appFrameworkApi, "appFrameworkApi");
        return new NewsRepository(appFrameworkApi);
    }
}
