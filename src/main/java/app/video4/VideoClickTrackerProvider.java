/*
 * Static helper that obtains the video gallery click tracker from VideoModule and throws via
 * checkNotNullFromProvides if the module returns null.
 */
package app.video4;

import analytics3.AnalyticsTracker;
import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;
import app.core.TimeProvider;
import app.videogallery2.VideoGalleryTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VideoClickTrackerProvider implements Factory<VideoGalleryTracker> {

  public static VideoGalleryTracker bindClickTracker(VideoModule delegate,
      SingleClickTracker clickEventCounter, AnalyticsTracker trackingManager,
      TimeProvider timeProvider, SingleViewTracker viewEventNoCounter) {
    // The arguments are forwarded in parameter order; the module reorders them for the tracker's
    // constructor.
    return Preconditions.checkNotNullFromProvides(delegate.provideClickTracker(clickEventCounter, trackingManager, timeProvider, viewEventNoCounter));
  }
}
