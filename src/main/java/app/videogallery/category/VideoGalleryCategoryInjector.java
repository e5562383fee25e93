/*
 * Stores the given factory in the activity's viewModelFactory field, replacing whatever was there.
 */
package app.videogallery.category;

import com.rensavel.android.features.videogallery.category.VideoGalleryCategoryActivity;

public abstract class VideoGalleryCategoryInjector {
    public static void injectViewModelFactory(VideoGalleryCategoryActivity activity, VideoListViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
