/*
 * Constructs the video gallery objects: the playlist and video list view model factories, the
 * click tracker and the featured grid builder. Each method null-checks its object parameters with
 * checkNotNullParameter and returns a new instance. Both factory methods read
 * ThumbnailLoadingConfig from RemoteConfigManager at call time and pass that config on, not the
 * manager itself. The featured grid builder produced here is one of the playlist factory's inputs.
 */
package app.video4;

import com.rensavel.android.common.configuration.model.ThumbnailLoadingConfig;

import analytics3.SingleViewTracker;
import analytics3.SingleClickTracker;
import analytics3.AnalyticsTracker;
import app.analytics3.RemoteConfigManager;
import app.core.TimeProvider;
import app.di4.AdvancedLocationManager;
import app.serialization.CountryResolver;
import app.video.PlaylistInteractor;
import app.video.VideoFeedInteractor;
import app.video.VideoListInteractor;
import app.video5.PlaylistViewModelFactory;
import app.videogallery.category.VideoListViewModelFactory;
import app.videogallery2.VideoGalleryItemsBuilder;
import app.videogallery2.VideoGalleryTracker;
import ads2.AdPresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public final class VideoModule {

    /**
     * The boolean videoGalleryThumbnailsEnabled is the one argument that is not null-checked,
     * since a primitive cannot be null.
     */
    public final PlaylistViewModelFactory providePlaylistPresenter(@NotNull PlaylistInteractor playlistInteractor, @NotNull VideoListInteractor videoListInteractor, @NotNull CountryResolver appLocale, @NotNull AdPresenter adPresenter, @NotNull AdvancedLocationManager advancedLocationManager, @NotNull VideoGalleryItemsBuilder featuredVideoGalleryGridInteractor, boolean videoGalleryThumbnailsEnabled, @NotNull RemoteConfigManager remoteConfigInteractor, @NotNull VideoFeedInteractor geoTargetedVideosInteractor) {
        Intrinsics.checkNotNullParameter(playlistInteractor, "playlistInteractor");
        Intrinsics.checkNotNullParameter(videoListInteractor, "videoListInteractor");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(adPresenter, "adPresenter");
        Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
        Intrinsics.checkNotNullParameter(featuredVideoGalleryGridInteractor, "featuredVideoGalleryGridInteractor");

        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        Intrinsics.checkNotNullParameter(geoTargetedVideosInteractor, "geoTargetedVideosInteractor");

        // ThumbnailLoadingConfig is looked up through its Kotlin class on each call, so the
        // factory gets the config current at that moment.
        return new PlaylistViewModelFactory(playlistInteractor, videoListInteractor, appLocale, adPresenter, advancedLocationManager, featuredVideoGalleryGridInteractor, videoGalleryThumbnailsEnabled, remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(ThumbnailLoadingConfig.class)), geoTargetedVideosInteractor);
    }

    /**
     * Note that the constructor order differs from this method's parameter order.
     */
    public final VideoGalleryTracker provideClickTracker(SingleClickTracker clickEventCounter, AnalyticsTracker trackingManager, TimeProvider timeProvider, SingleViewTracker viewEventNoCounter) {
        Intrinsics.checkNotNullParameter(clickEventCounter, "clickEventCounter");
        Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(viewEventNoCounter, "viewEventNoCounter");

        // The tracker takes the click counter, then the view tracker, then the analytics tracker
        // and the time provider. Swapping the two tracker arguments would mix up click and view
        // counting.
        return new VideoGalleryTracker(clickEventCounter, viewEventNoCounter, trackingManager, timeProvider);
    }

    public final VideoListViewModelFactory provideVideoListPresenter(@NotNull VideoListInteractor videoListInteractor, boolean videoGalleryThumbnailsEnabled, @NotNull RemoteConfigManager remoteConfigInteractor) {
        Intrinsics.checkNotNullParameter(videoListInteractor, "videoListInteractor");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");

        // The config is looked up the same way as in providePlaylistPresenter, so both factories
        // read the same config type.
        return new VideoListViewModelFactory(videoListInteractor, videoGalleryThumbnailsEnabled, remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(ThumbnailLoadingConfig.class)));
    }
    public final VideoGalleryItemsBuilder provideFeaturedGrid( AdPresenter adPresenter){
        Intrinsics.checkNotNullParameter(adPresenter, "adPresenter");
        // The builder depends only on the ad presenter.
        return new VideoGalleryItemsBuilder(adPresenter);
    }
}
