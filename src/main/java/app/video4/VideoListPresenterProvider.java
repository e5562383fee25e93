/*
 * Static helper that builds the video list view model factory through VideoModule and rejects a
 * null result with checkNotNullFromProvides.
 */
package app.video4;

import app.analytics3.RemoteConfigManager;
import app.video.VideoListInteractor;
import app.videogallery.category.VideoListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VideoListPresenterProvider implements Factory<VideoListViewModelFactory> {

  public static VideoListViewModelFactory bindVideoList(VideoModule delegate,
      VideoListInteractor videoListInteractor, boolean videoGalleryThumbnailsEnabled,
      RemoteConfigManager remoteConfigInteractor) {
    return Preconditions.checkNotNullFromProvides(delegate.provideVideoListPresenter(videoListInteractor, videoGalleryThumbnailsEnabled, remoteConfigInteractor));
  }
}
