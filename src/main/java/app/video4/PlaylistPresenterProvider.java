/*
 * Static helper that builds the playlist view model factory through
 * VideoModule.providePlaylistPresenter. It passes its nine dependencies through in the same order.
 * Dagger's checkNotNullFromProvides throws if the module returns null.
 */
package app.video4;

import app.analytics3.RemoteConfigManager;
import app.serialization.CountryResolver;
import app.video.PlaylistInteractor;
import app.video.VideoFeedInteractor;
import app.video.VideoListInteractor;
import app.video5.PlaylistViewModelFactory;
import app.videogallery2.VideoGalleryItemsBuilder;
import app.di4.AdvancedLocationManager;
import ads2.AdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PlaylistPresenterProvider implements Factory<PlaylistViewModelFactory> {

  /**
   * The boolean is a primitive, so it is passed without a null check. The RemoteConfigManager is
   * forwarded whole, and the module extracts the thumbnail config from it.
   */
  public static PlaylistViewModelFactory bindPlaylistPresenter(
      VideoModule delegate, PlaylistInteractor playlistInteractor,
      VideoListInteractor videoListInteractor, CountryResolver appLocale,
      AdPresenter adPresenter, AdvancedLocationManager advancedLocationManager,
      VideoGalleryItemsBuilder featuredVideoGalleryGridInteractor, boolean videoGalleryThumbnailsEnabled,
      RemoteConfigManager remoteConfigInteractor, VideoFeedInteractor geoTargetedVideosInteractor) {
    return Preconditions.checkNotNullFromProvides(delegate.providePlaylistPresenter(playlistInteractor,
        videoListInteractor, appLocale, adPresenter, advancedLocationManager, featuredVideoGalleryGridInteractor,
        videoGalleryThumbnailsEnabled, remoteConfigInteractor, geoTargetedVideosInteractor));
  }
}
