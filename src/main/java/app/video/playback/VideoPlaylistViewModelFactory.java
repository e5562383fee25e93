/*
 * Creates the video playback view model from eight dependencies given once to the constructor. The
 * constructor passes each dependency to s_2.j with its name and stores it. create then builds a
 * new VideoPlaybackViewModel from those same objects, in the same order, whenever the requested
 * class accepts one, and throws for any other class. Because the factory holds these references,
 * every view model it builds shares the same dependency objects.
 */
package app.video.playback;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.rensavel.android.common.configuration.model.ThumbnailLoadingConfig;

import ads2.AdPresenter;

import app.serialization.AppLocale;
import app.startup2.StringHolder;
import app.video.PlacementVideosInteractor;
import app.video.VideoListInteractor;
import app.video2.VideoAdsLoader;
import app.video2.VideoUrlBuilder;

import lu.s_2;

public class VideoPlaylistViewModelFactory implements ViewModelProvider.Factory {

    private final PlacementVideosInteractor videosInteractor;
    private final VideoListInteractor videoListInteractor;
    private final StringHolder currentWeatherType;
    private final AppLocale appLocale;
    private final VideoAdsLoader preRollAdsManager;
    private final VideoUrlBuilder shareUrlProvider;
    private final AdPresenter adPresenter;
    private final ThumbnailLoadingConfig thumbnailLoadingConfig;

    public VideoPlaylistViewModelFactory (
            PlacementVideosInteractor videosInteractor,
            VideoListInteractor videoListInteractor,
            StringHolder currentWeatherType,
            AppLocale appLocale,
            VideoAdsLoader preRollAdsManager,
            VideoUrlBuilder shareUrlProvider,
            AdPresenter adPresenter,
            ThumbnailLoadingConfig thumbnailLoadingConfig
    ) {
        s_2.j(videosInteractor, "videosInteractor");
        s_2.j(videoListInteractor, "videoListInteractor");
        s_2.j(currentWeatherType, "currentWeatherType");
        s_2.j(appLocale, "appLocale");
        s_2.j(preRollAdsManager, "preRollAdsManager");
        s_2.j(shareUrlProvider, "shareUrlProvider");
        s_2.j(adPresenter, "adPresenter");
        s_2.j(thumbnailLoadingConfig, "thumbnailLoadingConfig");
        this.videosInteractor = videosInteractor;
        this.videoListInteractor = videoListInteractor;
        this.currentWeatherType = currentWeatherType;
        this.appLocale = appLocale;
        this.preRollAdsManager = preRollAdsManager;
        this.shareUrlProvider = shareUrlProvider;
        this.adPresenter = adPresenter;
        this.thumbnailLoadingConfig = thumbnailLoadingConfig;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        s_2.j(modelClass, "modelClass");
        // isAssignableFrom is true for VideoPlaybackViewModel itself and for its supertypes, such
        // as ViewModel.class. A subclass of it is rejected, because the base instance could not be
        // cast to that subclass.
        if (modelClass.isAssignableFrom(VideoPlaybackViewModel.class)) {//noinspection unchecked
            // Each call returns a new instance. A ViewModelProvider calls create only when its
            // store holds no view model under the requested key, so reuse across configuration
            // changes comes from the store, not from here.
            return (T) new VideoPlaybackViewModel(
                    videosInteractor,
                    videoListInteractor,
                    currentWeatherType,
                    appLocale,
                    preRollAdsManager,
                    shareUrlProvider,
                    adPresenter,
                    thumbnailLoadingConfig
            );
        }
        // Any unrelated class, such as another view model, ends here, so this factory serves only
        // requests for VideoPlaybackViewModel or its supertypes.
        throw new IllegalArgumentException("Unknown class name");
    }
}
