/*
 * Static provider for OverviewMediaViewModel that forwards its six dependencies to
 * NewsModule.provideNewsViewModel, passes the result through js.e_2.f and casts it back.
 */
package app.news.di;

import app.analytics3.RemoteConfigManager;
import app.callbacks.PlaybackCallbacks;
import app.core.DispatcherProvider;
import app.news.NewsScreenBuilder;
import app.overview.media.OverviewMediaViewModel;
import app.serialization.AppLocale;
import app.video.VideoFeedInteractor;

public abstract class NewsViewModelFactory2 implements dagger.internal.Factory {
    public static OverviewMediaViewModel provideNewsViewModel(NewsModule newsModule, NewsScreenBuilder newsScreenBuilder, VideoFeedInteractor videoFeedInteractor, AppLocale appLocale, DispatcherProvider dispatcherProvider, PlaybackCallbacks interScreenCallbacks, RemoteConfigManager remoteConfigInteractor) {
        // The PlaybackCallbacks argument is called interScreenCallbacks here but fills the module
        // method's trackingPackage parameter.
        return (OverviewMediaViewModel) js.e_2.f(newsModule.provideNewsViewModel(newsScreenBuilder, videoFeedInteractor, appLocale, dispatcherProvider, interScreenCallbacks, remoteConfigInteractor));
    }
}
