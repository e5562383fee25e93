/*
 * ViewModelProvider factory that captures the video gallery screen's dependencies at construction.
 * It hands them to a new VideoGalleryViewModel on each create call. The single-argument create
 * accepts VideoGalleryViewModel or any supertype of it and throws IllegalArgumentException for any
 * other class. The CreationExtras overload passes this factory, the class and the extras to
 * t0_2.b. Every view model it builds shares the same dependency objects.
 */
package app.video5;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.t0_2;

import com.rensavel.android.common.configuration.model.ThumbnailLoadingConfig;

import ads2.AdPresenter;

import app.di4.AdvancedLocationManager;

import app.serialization.AppLocale;

import app.video.PlaylistInteractor;
import app.video.VideoFeedInteractor;
import app.video.VideoListInteractor;

import app.videogallery2.VideoGalleryItemsBuilder;

import lu.s_2;

import androidx.lifecycle.viewmodel.CreationExtras;

public class PlaylistViewModelFactory implements ViewModelProvider.Factory {

    private final PlaylistInteractor playlistInteractor;
    private final VideoListInteractor videoListInteractor;
    private final AppLocale appLocale;
    private final AdPresenter adPresenter;
    private final AdvancedLocationManager advancedLocationManager;
    private final VideoGalleryItemsBuilder featuredVideoGalleryGridInteractor;
    private final boolean featureFlag;
    private final ThumbnailLoadingConfig thumbnailLoadingConfig;
    private final VideoFeedInteractor geoTargetedVideosInteractor;

    public PlaylistViewModelFactory(
        PlaylistInteractor playlistInteractor,
        VideoListInteractor videoListInteractor,
        AppLocale appLocale,
        AdPresenter adPresenter,
        AdvancedLocationManager advancedLocationManager,
        VideoGalleryItemsBuilder featuredVideoGalleryGridInteractor,
        boolean featureFlag,
        ThumbnailLoadingConfig thumbnailLoadingConfig,
        VideoFeedInteractor geoTargetedVideosInteractor
    ) {
        // Each object argument is passed to s_2.j with its parameter name. The primitive
        // featureFlag is not.
        s_2.j(playlistInteractor, "playlistInteractor");
        s_2.j(videoListInteractor, "videoListInteractor");
        s_2.j(appLocale, "appLocale");
        s_2.j(adPresenter, "adPresenter");
        s_2.j(advancedLocationManager, "advancedLocationManager");
        s_2.j(featuredVideoGalleryGridInteractor, "featuredVideoGalleryGridInteractor");
        s_2.j(thumbnailLoadingConfig, "thumbnailLoadingConfig");
        s_2.j(geoTargetedVideosInteractor, "geoTargetedVideosInteractor");

        this.playlistInteractor = playlistInteractor;
        this.videoListInteractor = videoListInteractor;
        this.appLocale = appLocale;
        this.adPresenter = adPresenter;
        this.advancedLocationManager = advancedLocationManager;
        this.featuredVideoGalleryGridInteractor =
            (VideoGalleryItemsBuilder)featuredVideoGalleryGridInteractor;
        this.featureFlag = featureFlag;
        this.thumbnailLoadingConfig = thumbnailLoadingConfig;
        this.geoTargetedVideosInteractor = geoTargetedVideosInteractor;
    }

    @Override
    public ViewModel create(Class modelClass) {
        s_2.j(modelClass, "modelClass");
        // The check runs as modelClass.isAssignableFrom(VideoGalleryViewModel), so asking for
        // ViewModel.class passes, while an unrelated ViewModel subclass throws.
        if (!modelClass.isAssignableFrom(VideoGalleryViewModel.class)) {
            throw new IllegalArgumentException("Unknown class name");
        }

        // The view model's constructor takes thumbnailLoadingConfig before featureFlag, the
        // reverse of this factory's constructor order.
        return new VideoGalleryViewModel(
            playlistInteractor,
            videoListInteractor,
            appLocale,
            adPresenter,
            advancedLocationManager,
            featuredVideoGalleryGridInteractor,
            thumbnailLoadingConfig,
            featureFlag,
            geoTargetedVideosInteractor
        );
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return t0_2.b(this, modelClass, extras);
    }
}
