/*
 * Static helper that obtains the featured video grid builder from VideoModule and rejects a null
 * result with checkNotNullFromProvides.
 */
package app.video4;

import ads2.AdPresenter;
import app.videogallery2.VideoGalleryItemsBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class  FeaturedVideoGridProvider implements Factory<VideoGalleryItemsBuilder> {

  public static VideoGalleryItemsBuilder bindFeaturedGrid(
      VideoModule delegate, AdPresenter adPresenter ) {
    return Preconditions.checkNotNullFromProvides(delegate.provideFeaturedGrid(adPresenter));
  }
}
