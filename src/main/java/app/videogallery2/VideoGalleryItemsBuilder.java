/*
 * Builds the flat list of gallery rows. The list starts with the first featured video, then grid
 * items for the rest, an optional ad slot, and one horizontal scroller for each playlist after the
 * first. Positions depend on screen size and orientation. Scrollers are inserted into the growing
 * list, so each insertion shifts everything after it.
 */
package app.videogallery2;

import ads2.AdPresenter;
import app.videogallery.SpanCalculator;
import com.rensavel.android.features.video.model.Playlist;
import com.rensavel.android.features.video.model.Video;
import com.rensavel.android.features.videogallery.model.FeaturedVideoItem;
import com.rensavel.android.features.videogallery.model.VideoDivider;
import com.rensavel.android.features.videogallery.model.VideoGalleryAd;
import com.rensavel.android.features.videogallery.model.VideoHorizontalScroller;
import com.rensavel.android.features.videogallery.model.VideoItem;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

public final class VideoGalleryItemsBuilder {
   public static final VideoGalleryItemsBuilder.Companion Companion = new VideoGalleryItemsBuilder.Companion((DefaultConstructorMarker)null);
   public static final int PAGE_SIZE = 8;
   private static final String TAG = VideoGalleryItemsBuilder.class.getName();
   private final AdPresenter adPresenter;

   public VideoGalleryItemsBuilder(AdPresenter adPresenter) {
      s_2.j(adPresenter, "adPresenter");
      this.adPresenter = adPresenter;
   }

   /**
    * Picks the index for a playlist's scroller. Small screens use index*5-1, so playlist 1 goes to
    * 4 and playlist 2 to 9. On large screens playlist 1 goes to 6, or 8 in landscape, minus one
    * when shouldShowAds is true. Later playlists use index*5+1, or index*7+1 in landscape, so
    * playlist 2 goes to 11 or 15.
    */
   private final int calculateAdInsertIndex(int playlistIndex, boolean isLargeScreen, boolean isLandscape) {
      byte multiplier = 5;
      if (!isLargeScreen) {
         return playlistIndex * 5 - 1;
      } else if (playlistIndex == 1) {
         int index = 6;
         if (isLandscape) {
            index = 8;
         }

         return this.shouldShowAds() ? index - 1 : index;
      } else {
         if (isLandscape) {
            multiplier = 7;
         }

         return playlistIndex * multiplier + 1;
      }
   }

   /**
    * Returns the presenter's isAdsDisabled value as is; buildItems adds the ad row only when this
    * is false.
    */
   private final boolean shouldShowAds() {
      return this.adPresenter.isAdsDisabled();
   }

   public final List buildItems(List playlists, List featuredVideos, boolean isLargeScreen, boolean isLandscape) {
      s_2.j(playlists, "playlists");
      s_2.j(featuredVideos, "featuredVideos");
      // With no featured videos nothing is built and the result of au.s_2.m() is returned, even
      // when playlists exist.
      if (featuredVideos.isEmpty()) {
         return au.s_2.m();
      } else {
         List items = new ArrayList();
         items.add(0, new FeaturedVideoItem((Video)featuredVideos.get(0)));
         List remainingVideos;
         if (featuredVideos.size() > 1) {
            remainingVideos = featuredVideos.subList(1, featuredVideos.size());
         } else {
            remainingVideos = au.s_2.m();
         }

         List gridVideos = remainingVideos;
         if (isLargeScreen) {
            gridVideos = remainingVideos;
            if (!remainingVideos.isEmpty()) {
               // Example: 7 remaining videos with a span count of 3 keep 7 - 7 % 3 = 6 and drop
               // the last one. Small screens keep every video.
               int spanCount = SpanCalculator.INSTANCE.spanCountFor(isLargeScreen, isLandscape);
               // Trim to whole rows of the grid
               gridVideos = remainingVideos.subList(0, remainingVideos.size() - remainingVideos.size() % spanCount);
            }
         }

         Iterable videos = (Iterable)gridVideos;
         Collection videoItems = new ArrayList(au.s_2.x(videos, 10));
         Iterator videoIterator = videos.iterator();

         while(videoIterator.hasNext()) {
            videoItems.add(new VideoItem((Video)videoIterator.next()));
         }

         items.addAll(videoItems);
         if (!this.shouldShowAds()) {
            int adIndex;
            // The ad slot is 7 for large landscape, 5 for large portrait and 3 otherwise, counted
            // in the list of featured and grid items.
            if (isLargeScreen && isLandscape) {
               adIndex = 7;
            } else if (isLargeScreen) {
               adIndex = 5;
            } else {
               adIndex = 3;
            }

            // A short list gets the ad appended. For example, with only the featured item on a
            // small screen, size 1 is at most 3, so the ad goes to index 1.
            if (items.size() <= adIndex) {
               adIndex = items.size();
            }

            items.add(adIndex, new VideoGalleryAd("ad_featured_vid_gallery"));
         }

         int dividerIndex = 0;
         int index = 0;
         Iterator playlistIterator = ((Iterable)playlists).iterator();

         while(playlistIterator.hasNext()) {
            Object next = playlistIterator.next();
            int nextIndex = index + 1;
            // index only turns negative if the counter overflows int; in that case au.s_2.w() is
            // called.
            if (index < 0) {
               au.s_2.w();
            }

            Playlist playlist = (Playlist)next;
            // The first playlist is the featured one and is already shown
            if (index != 0) {
               VideoHorizontalScroller scroller = new VideoHorizontalScroller(playlist, true, au.s_2.m());
               int insertIndex = this.calculateAdInsertIndex(index, isLargeScreen, isLandscape);
               // When the list is long enough, the scroller is inserted first and the divider is
               // then inserted at the same index. This pushes the scroller one place right, so the
               // divider sits above it. Divider ids count up as divider_0, divider_1 and so on.
               if (items.size() > insertIndex) {
                  items.add(insertIndex, scroller);
                  if (index != 1) {
                     items.add(insertIndex, new VideoDivider("divider_" + dividerIndex));
                     ++dividerIndex;
                  }
               } else {
                  // When the list is too short, the divider and then the scroller are appended at
                  // the end, again with no divider for playlist 1.
                  if (index != 1) {
                     items.add(new VideoDivider("divider_" + dividerIndex));
                     ++dividerIndex;
                  }

                  items.add(scroller);
               }
            }

            index = nextIndex;
         }

         return items;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
