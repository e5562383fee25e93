/*
 * Static helper that builds the VideoPlaylistViewModelFactory through AdsModule. It gathers the
 * placement and list interactors, weather type, locale, pre-roll loader, share URL builder, ad
 * presenter and remote config.
 */
package di.video;

import ads2.AdPresenter;
import app.analytics3.RemoteConfigManager;
import app.serialization.CountryResolver;
import app.startup2.StringHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.video.PlacementVideosInteractor;
import app.video.VideoListInteractor;
import app.video.playback.VideoPlaylistViewModelFactory;
import app.video2.VideoAdsLoader;
import app.video2.VideoUrlBuilder;

public abstract class VideosPresenterFactory implements Factory {
    public static VideoPlaylistViewModelFactory proxyProvideVideosPresenter(AdsModule instance,
            PlacementVideosInteractor videosInteractor, VideoListInteractor videoListInteractor,
            StringHolder currentWeatherType, CountryResolver appLocale,
            VideoAdsLoader preRollAdsManager, VideoUrlBuilder shareUrlProvider, AdPresenter adPresenter,
            RemoteConfigManager remoteConfigInteractor) {
        // Each call performs a fresh ThumbnailLoadingConfig lookup inside provideVideosPresenter
        // before the factory is built; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideVideosPresenter(videosInteractor, videoListInteractor, currentWeatherType, appLocale, preRollAdsManager, shareUrlProvider, adPresenter, remoteConfigInteractor));
    }
}
