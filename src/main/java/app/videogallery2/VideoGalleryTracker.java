/*
 * Sends video gallery analytics. Item views and clicks go through counting trackers under
 * playlist-and-video labels, and scroll events go to the AnalyticsTracker. Scroll progress is kept
 * for each horizontal playlist in a map keyed by title, while progress for the vertical gallery
 * lives in the ScrollRangeTracker base as its last range and timestamp. onScrolled reads that
 * progress to drop events that come within 1.5 seconds or go no deeper than before, then records
 * the new values. reset clears all of it, so views and scrolls are reported again.
 */
package app.videogallery2;

import analytics.EventParams;
import analytics3.AnalyticsTracker;
import analytics3.CountingEventTracker;
import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;
import app.analytics.scroll.ScrollRangeTracker;
import app.core.TimeProvider;
import com.rensavel.android.features.analytics.model.ScrollRange;
import com.rensavel.android.features.video.model.Playlist;
import com.rensavel.android.features.video.model.Video;
import com.rensavel.android.features.videogallery.composables.ScrollToPositionInfo;
import com.rensavel.android.features.videogallery.model.ClickVideoDetails;
import com.rensavel.android.features.videogallery.model.FeaturedVideoItem;
import com.rensavel.android.features.videogallery.model.VideoItem;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;
import kotlin.Pair;

public final class VideoGalleryTracker extends ScrollRangeTracker {
   public static final VideoGalleryTracker.Companion Companion = new VideoGalleryTracker.Companion((DefaultConstructorMarker)null);
   public static final int PAGE_SIZE = 8;
   private final SingleClickTracker clickEventCounter;
   private final AnalyticsTracker trackingManager;
   private final SingleViewTracker viewEventCounter;
   /**
    * Keyed by playlist title, so two playlists with the same title share one progress entry.
    */
   private final Map scrollProgressByPlaylist;
   private final TimeProvider timeProvider;
   /**
    * Holds every view key already reported. A key stays here until reset, so each video in each
    * playlist is counted as viewed once.
    */
   private final Set trackedKeys;

   public VideoGalleryTracker(SingleClickTracker clickEventCounter, SingleViewTracker viewEventCounter, AnalyticsTracker trackingManager, TimeProvider timeProvider) {
      s_2.j(clickEventCounter, "clickEventCounter");
      s_2.j(viewEventCounter, "viewEventCounter");
      s_2.j(trackingManager, "trackingManager");
      s_2.j(timeProvider, "timeProvider");
      this.clickEventCounter = clickEventCounter;
      this.viewEventCounter = viewEventCounter;
      this.trackingManager = trackingManager;
      this.timeProvider = timeProvider;
      this.scrollProgressByPlaylist = new LinkedHashMap();
      this.trackedKeys = new LinkedHashSet();
   }

   /**
    * Returns the range last sent for the scroller's playlist, or -1 when none has been sent yet.
    * Outside a scroller it falls back to the base tracker's last range.
    */
   private final int getLastScrollPosition(ScrollToPositionInfo scrollToPositionInfo) {
      Pair horizontalScrollViewInfo = scrollToPositionInfo.getHorizontalScrollViewInfo();
      if (horizontalScrollViewInfo != null) {
         PlaylistScrollProgress progress = (PlaylistScrollProgress)this.scrollProgressByPlaylist.get(((Playlist)horizontalScrollViewInfo.getFirst()).getTitle());
         return progress != null ? progress.getScrollRange() : -1;
      }

      return this.getLastRange();
   }

   /**
    * Does the same lookup for the time, with 0 for a playlist not yet scrolled, so that playlist's
    * first scroll passes the 1.5-second check.
    */
   private final long getLastScrollTimestamp(ScrollToPositionInfo scrollToPositionInfo) {
      Pair horizontalScrollViewInfo = scrollToPositionInfo.getHorizontalScrollViewInfo();
      if (horizontalScrollViewInfo != null) {
         PlaylistScrollProgress progress = (PlaylistScrollProgress)this.scrollProgressByPlaylist.get(((Playlist)horizontalScrollViewInfo.getFirst()).getTitle());
         return progress != null ? progress.getLastScrollTimestamp() : 0L;
      }

      return this.getLastTimestamp();
   }

   /**
    * Builds the key from the playlist and video titles, for example "featuredPlayList | Clip A".
    * The view counter fires only for a new key, and the result tells whether the key was added.
    */
   private final boolean trackVideoItemView(String videoTitle, String playlistTitle) {
      String key = playlistTitle + " | " + videoTitle;
      if (!this.trackedKeys.contains(key)) {
         this.viewEventCounter.trackCounted(key, "videoGallery");
      }

      return this.trackedKeys.add(key);
   }

   // Uses the featured playlist as title when bit 2 of the mask is set
   static boolean trackVideoItemViewWithDefaults(VideoGalleryTracker tracker, String videoTitle, String playlistTitle, int defaultsMask, Object marker) {
      // Mask 0 keeps the given playlistTitle. Every call in onItemViewed passes mask 2 with a null
      // title.
      return tracker.trackVideoItemView(videoTitle, (defaultsMask & 2) != 0 ? "featuredPlayList" : playlistTitle);
   }

   /**
    * Grid and featured items both count under the featuredPlayList label, while a horizontal
    * scroller item uses its playlist title. Items whose video title is null are not counted.
    */
   public final void onItemViewed(ScrollToPositionInfo scrollToPositionInfo) {
      s_2.j(scrollToPositionInfo, "scrollToPositionInfo");
      VideoItem videoItem;
      if (scrollToPositionInfo.getVideoGalleryItem() instanceof VideoItem) {
         videoItem = (VideoItem)scrollToPositionInfo.getVideoGalleryItem();
      } else {
         videoItem = null;
      }

      if (videoItem != null) {
         String title = videoItem.getVideo().getTitle();
         if (title != null) {
            trackVideoItemViewWithDefaults(this, title, null, 2, null);
         }
      }

      FeaturedVideoItem featuredVideoItem;
      if (scrollToPositionInfo.getVideoGalleryItem() instanceof FeaturedVideoItem) {
         featuredVideoItem = (FeaturedVideoItem)scrollToPositionInfo.getVideoGalleryItem();
      } else {
         featuredVideoItem = null;
      }

      if (featuredVideoItem != null) {
         String title = featuredVideoItem.getVideo().getTitle();
         if (title != null) {
            trackVideoItemViewWithDefaults(this, title, null, 2, null);
         }
      }

      Pair horizontalScrollViewInfo = scrollToPositionInfo.getHorizontalScrollViewInfo();
      if (horizontalScrollViewInfo != null) {
         String videoTitle = ((Video)horizontalScrollViewInfo.getSecond()).getTitle();
         if (videoTitle != null) {
            this.trackVideoItemView(videoTitle, ((Playlist)horizontalScrollViewInfo.getFirst()).getTitle());
         }
      }

   }

   public final void onScrolled(ScrollToPositionInfo scrollToPositionInfo) {
      s_2.j(scrollToPositionInfo, "scrollToPositionInfo");
      // Scroll events are sent at most once per 1.5 seconds
      if (this.timeProvider.getCurrentTimeMillis() - this.getLastScrollTimestamp(scrollToPositionInfo) < 1500L) {
         return;
      }

      // The new range must go beyond the last one sent. For example, with a last range of 25, a
      // range of 25 is dropped and 50 is sent. With no entry yet, the -1 default lets any range
      // above -1 through.
      ScrollRange range = this.getScrollRange(scrollToPositionInfo);
      if (range.getValue() <= this.getLastScrollPosition(scrollToPositionInfo)) {
         return;
      }

      Pair horizontalScrollViewInfo = scrollToPositionInfo.getHorizontalScrollViewInfo();
      String label;
      // Scroller events put the playlist title and " | " before the range label.
      if (horizontalScrollViewInfo != null) {
         label = ((Playlist)horizontalScrollViewInfo.getFirst()).getTitle() + " | " + range.getLabel();
      } else {
         label = range.getLabel();
      }

      EventParams params = new EventParams();
      params.put("eventAction", "scroll");
      params.put("eventLabel", label);
      params.put("eventCategory", "videoGallery");
      params.put("eventValue", range.getValue());
      this.trackingManager.trackNamed("eventTracker", params);
      // Progress is stored where it was read: in the playlist map for a scroller, otherwise in the
      // base tracker. This way the two kinds of scroll never throttle each other.
      Pair playlistInfo = scrollToPositionInfo.getHorizontalScrollViewInfo();
      if (playlistInfo != null) {
         this.scrollProgressByPlaylist.put(((Playlist)playlistInfo.getFirst()).getTitle(), new PlaylistScrollProgress(this.timeProvider.getCurrentTimeMillis(), range.getValue()));
      }

      if (playlistInfo == null) {
         this.setLastTimestamp(this.timeProvider.getCurrentTimeMillis());
         this.setLastRange(range.getValue());
      }

   }

   /**
    * Counts one click under the label "playlist title | seeMore" in the videoGallery category.
    */
   public final void onSeeMoreClicked(Playlist playlist) {
      s_2.j(playlist, "playlist");
      this.clickEventCounter.trackCounted(playlist.getTitle() + " | " + "seeMore", "videoGallery");
   }

   /**
    * Clicks from a specific playlist use "playlist title | video title", and other clicks use the
    * featuredPlayList prefix. A null video title becomes an empty string, giving for example
    * "featuredPlayList | ". The SingleClickTracker is used through its CountingEventTracker type.
    */
   public final void onVideoClicked(ClickVideoDetails videoClickDetails) {
      s_2.j(videoClickDetails, "videoClickDetails");
      Playlist specificPlaylistToDisplay = videoClickDetails.getSpecificPlaylistToDisplay();
      String playlistTitle;
      String videoTitle;
      String label;
      if (specificPlaylistToDisplay != null) {
         CountingEventTracker counter = this.clickEventCounter;
         playlistTitle = specificPlaylistToDisplay.getTitle();
         videoTitle = videoClickDetails.getVideo().getTitle();
         label = videoTitle;
         if (videoTitle == null) {
            label = "";
         }

         counter.trackCounted(playlistTitle + " | " + label, "videoGallery");
      } else {
         CountingEventTracker counter = this.clickEventCounter;
         videoTitle = videoClickDetails.getVideo().getTitle();
         label = videoTitle;
         if (videoTitle == null) {
            label = "";
         }

         counter.trackCounted("featuredPlayList | " + label, "videoGallery");
      }

   }

   /**
    * Sets the base tracker back to timestamp 0 and range -1, which match the
    * PlaylistScrollProgress defaults. It also forgets all per-playlist progress and all view keys.
    */
   public final void reset() {
      this.setLastTimestamp(0L);
      this.scrollProgressByPlaylist.clear();
      this.setLastRange(-1);
      this.trackedKeys.clear();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
