/*
 * Creates VideoListViewModel instances that carry the interactor, thumbnail flag and thumbnail
 * loading config fixed at construction, and rejects any other requested class.
 */
package app.videogallery.category;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.t0_2;

import com.rensavel.android.common.configuration.model.ThumbnailLoadingConfig;

import app.video.VideoListInteractor;

public class VideoListViewModelFactory implements ViewModelProvider.Factory {

    private final VideoListInteractor videoListInteractor;
    private final boolean thumbnailsEnabled;
    private final ThumbnailLoadingConfig thumbnailLoadingConfig;

    public VideoListViewModelFactory(final VideoListInteractor videoListInteractor, boolean thumbnailsEnabled, ThumbnailLoadingConfig thumbnailLoadingConfig) {
        this.videoListInteractor = videoListInteractor;
        this.thumbnailsEnabled = thumbnailsEnabled;
        this.thumbnailLoadingConfig = thumbnailLoadingConfig;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts VideoListViewModel itself or any supertype such as ViewModel,
        // so asking for ViewModel.class also yields a VideoListViewModel, while a subclass request
        // falls through to the exception.
        if (modelClass.isAssignableFrom(VideoListViewModel.class)) {
            return (T) new VideoListViewModel(videoListInteractor, thumbnailsEnabled, thumbnailLoadingConfig);
        }

        throw new IllegalArgumentException("Unknown class name");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> cls, androidx.lifecycle.viewmodel.CreationExtras extras) {
        // The overload that takes creation extras hands the request to t0_2.b along with this
        // factory.
        return (T) t0_2.b(this, cls, extras);
    }
}
