/*
 * Decides when to show a next-up card near the end of the current item and which item it offers,
 * taken from the loaded playlist or from a related-content feed. Time updates pass position and
 * duration to updateVisibility, which compares them with an offset from the player config. It
 * shows the card unless the card was dismissed or blocked or an ad break is running. Selecting a
 * playlist item picks the next item and subscribes to time updates, and a loaded related feed
 * switches the source to its items. playNext reports the choice to the feed and starts playback.
 */
package app.player2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import app.event.AdBreakItemEvent;
import app.event.AdItemEvent;
import app.event.ErrorEvent;
import app.event.PlaylistItemSelectedEvent;
import app.event.PlaylistLoadedEvent;
import app.event.SeekEvent;
import app.event.TimeEvent;
import app.event.ViewableEvent;

import app.jsbridge.PlayerContext;

import app.playback.exo.NextUpController;

import app.relatedfeed.RelatedFeedManager;

import playlist.items.PlaylistItemEntry;
import playlist.items.PlaylistItemList;

import app.listener.AdBreakEventListener;
import app.listener.AdEventListener;
import app.listener.ErrorListener;
import app.listener.PlaylistItemListener;
import app.listener.PlaylistListener;
import app.listener.SeekListener;
import app.listener.TimeListener;
import app.listener.ViewableListener;

import java.util.ArrayList;
import java.util.List;

import ads.events.AdEventDispatcher;
import ads.events.ControlsDispatcher;
import ads.events.PlaybackEventDispatcher;
import ads.events.PlaylistEventDispatcher;
import ads.events.SeekEventDispatcher;
import ads.events.ViewableEventDispatcher;

import app.eventtype.AdEvent;
import app.eventtype.PlaybackEventType;
import app.eventtype.PlaylistEvent;
import app.eventtype.SeekEventType;
import app.eventtype.ViewableEventType;

import app.playback.AdPlaybackController;

import ui.controls.VisibilityToggle;

public final class NextUpViewModel extends BaseViewModel implements AdEventListener, AdBreakEventListener, ErrorListener, PlaylistItemListener, PlaylistListener, SeekListener, TimeListener, ViewableListener, VisibilityToggle, RelatedFeedManager.Listener {
   /**
    * Set between ad-break start and end; while it is true, updateVisibility never shows the card.
    */
   private boolean adBreakActive;
   /**
    * Seconds. A positive value is a position from the start, while zero or a negative value counts
    * back from the end. It is replaced on each time update when a percentage is configured.
    */
   private int nextUpOffset;
   private int nextUpOffsetPercentage;
   /**
    * Index into whichever list usingRelated selects. It is the selected item's index plus one, or
    * 0 after a related feed loads.
    */
   private int nextIndex;
   private int remainingSeconds;
   private PlaylistItem nextItem;
   private List<PlaylistItem> playlist;
   /**
    * Set by dismiss and checked first in updateVisibility; no method here sets it back to false.
    */
   private boolean dismissed;
   private boolean blocked;
   private List<PlaylistItem> relatedItems = new ArrayList<>();
   /**
    * Both start at -1 until the first time update, and a negative duration keeps the card hidden.
    */
   private double duration = -1.0D;
   private double position = -1.0D;
   private boolean viewable = false;
   private boolean usingRelated = false;
   private PlaylistEventDispatcher playlistDispatcher;
   private SeekEventDispatcher seekDispatcher;
   private ViewableEventDispatcher viewableDispatcher;
   private AdEventDispatcher adDispatcher;
   private PlayerContext playerContext;
   private NextUpController nextUpController;
   private RelatedFeedManager relatedFeed;
   private AdPlaybackController playbackController;
   private MutableLiveData nextItemText;
   private MutableLiveData nextItemSecondaryText;
   private MutableLiveData countdown;
   private PlaybackEventDispatcher playbackDispatcher;

   public NextUpViewModel(ControlsDispatcher controlsDispatcher, PlaylistEventDispatcher playlistDispatcher, SeekEventDispatcher seekDispatcher, ViewableEventDispatcher viewableDispatcher, AdEventDispatcher adDispatcher, PlayerContext playerContext, NextUpController nextUpController, RelatedFeedManager relatedFeed, AdPlaybackController playbackController, PlaybackEventDispatcher playbackDispatcher) {
      super(controlsDispatcher);
      this.playlistDispatcher = playlistDispatcher;
      this.seekDispatcher = seekDispatcher;
      this.viewableDispatcher = viewableDispatcher;
      this.adDispatcher = adDispatcher;
      this.playerContext = playerContext;
      this.nextUpController = nextUpController;
      this.relatedFeed = relatedFeed;
      this.playbackController = playbackController;
      this.nextItemText = new MutableLiveData();
      this.nextItemSecondaryText = new MutableLiveData();
      this.countdown = new MutableLiveData();
      this.playbackDispatcher = playbackDispatcher;
   }

   /**
    * Returns a one-element view of the next entry in the active list, used as the items argument
    * of related-feed reports. nextIndex must be below that list's size.
    */
   private List<PlaylistItem> getNextItems() {
      List<PlaylistItem> items;
      if(this.usingRelated) {
         items = this.relatedItems.subList(this.nextIndex, this.nextIndex + 1);
      } else {
         items = this.playlist.subList(this.nextIndex, this.nextIndex + 1);
      }

      return items;
   }

   private void updateNextItem(PlaylistItem item) {
      // A null item clears both texts.
      this.nextItemText.setValue(item == null ? null : item.i());
      this.nextItemSecondaryText.setValue(item != null ? item.n() : null);
   }

   private void updateVisibility(double currentPosition) {
      if(this.nextItem != null && !this.dismissed) {
         double currentDuration = this.duration;
         boolean shouldShow;
         // Example: duration 200 and percentage 10 give offset (int)200 * 10 / 100 = 20, so the
         // card qualifies from position 20. The cast truncates the duration first, so 200.9 also
         // gives 20. Offset -15 with duration 200 qualifies from 185, and offset 0 qualifies only
         // at 200.
         if(!(currentDuration < 0.0D)) {
            // A percentage setting replaces the configured offset.
            if(this.nextUpOffsetPercentage != 0) {
               this.nextUpOffset = (int)currentDuration * this.nextUpOffsetPercentage / 100;
            }

            // A positive offset is a position; otherwise it counts back from the end.
            int offset = this.nextUpOffset;
            if(offset > 0 ? currentPosition >= offset : currentPosition >= offset + currentDuration) {
               shouldShow = true;
            } else {
               shouldShow = false;
            }
         } else {
            shouldShow = false;
         }

         // Whole seconds left, truncated, so 200 - 185.4 gives 14. Visibility changes only when
         // the computed state differs from the current one and the card is not blocked. Showing
         // also needs seconds left and no ad break.
         this.remainingSeconds = (int)(currentDuration - currentPosition);
         if(!this.blocked && shouldShow != ((Boolean)this.getVisibility().getValue()).booleanValue()) {
            this.setVisible(Boolean.valueOf(shouldShow && this.remainingSeconds != 0 && !this.adBreakActive));
            // Each time the card appears while related items are the source, the feed gets a time
            // report with the index, the next item, viewability and the seconds left.
            if(shouldShow && this.usingRelated) {
               this.relatedFeed.reportTimeEvent("time", "nextup", this.nextIndex, this.getNextItems(), this.viewable, this.remainingSeconds);
            }
         }
      }
   }

   @Override
   public final void onFeedLoaded(PlaylistItemList list) {
      this.usingRelated = true;
      // An empty feed still switches to related mode but keeps the previous next item and index.
      if((this.relatedItems = list.items).size() > 0) {
         this.nextIndex = 0;
         this.nextItem = this.relatedItems.get(0);
      }

   }

   @Override
   public final void onAttach(PlayerConfig config) {
      super.onAttach(config);
      this.usingRelated = false;
      RelatedFeedManager feed = this.relatedFeed;
      // Turns off the related feed's autoplay and registers for its callbacks; onDetach removes
      // this listener again.
      feed.autoPlay = false;
      feed.listeners.add(this);
      // Offset and percentage come from the player config, and a nonzero percentage takes over
      // once a duration is known.
      this.nextUpOffset = config.h();
      this.nextUpOffsetPercentage = config.i();
      this.playlistDispatcher.addListener(PlaylistEvent.PLAYLIST, this);
      this.playlistDispatcher.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
      this.playbackDispatcher.addListener(PlaybackEventType.ERROR, this);
      this.seekDispatcher.addListener(SeekEventType.SEEK, this);
      this.viewableDispatcher.addListener(ViewableEventType.VIEWABLE, this);
      this.adDispatcher.addListener(AdEvent.AD_BREAK_START, this);
      this.adDispatcher.addListener(AdEvent.AD_BREAK_END, this);
   }

   @Override
   public final void onTime(TimeEvent event) {
      this.duration = event.getDuration();
      this.position = event.getPosition();
      this.updateVisibility(event.getPosition());
      // Same truncation as in updateVisibility, so 14.6 seconds left shows 14. At 0 the card is
      // hidden whatever updateVisibility decided.
      int remaining = (int)(this.duration - this.position);
      this.countdown.setValue(Integer.valueOf(remaining));
      if(remaining == 0) {
         this.setVisible(Boolean.valueOf(false));
      }

   }

   @Override
   public final void onSeek(SeekEvent event) {
      // Any seek hides the card, and the next time update decides again.
      this.setVisible(Boolean.valueOf(false));
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      this.relatedFeed.listeners.remove(this);
      this.playlistDispatcher.removeListener(PlaylistEvent.PLAYLIST, this);
      this.playlistDispatcher.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
      this.seekDispatcher.removeListener(SeekEventType.SEEK, this);
      this.seekDispatcher.removeListener(SeekEventType.TIME, this);
      this.viewableDispatcher.removeListener(ViewableEventType.VIEWABLE, this);
      this.playbackDispatcher.removeListener(PlaybackEventType.ERROR, this);
      this.adDispatcher.removeListener(AdEvent.AD_BREAK_START, this);
      this.adDispatcher.removeListener(AdEvent.AD_BREAK_END, this);
   }

   @Override
   public final void onRelease() {
      super.onRelease();
      this.playlistDispatcher = null;
      this.seekDispatcher = null;
      this.viewableDispatcher = null;
      this.playerContext = null;
      this.nextUpController = null;
      this.relatedFeed = null;
      this.playbackController = null;
      this.playbackDispatcher = null;
      this.adDispatcher = null;
   }

   @Override
   public final void onPlaylist(PlaylistLoadedEvent event) {
      this.usingRelated = false;
      // A new playlist resets the source to playlist items until a related feed loads again.
      this.playlist = event.getPlaylist();
   }

   @Override
   public final void setBlocked(boolean blocked) {
      this.blocked = blocked;
      if(blocked) {
         this.setVisible(Boolean.valueOf(false));
         return;
      }

      // Unblocking re-runs the check with the last known position instead of waiting for the next
      // time update.
      this.updateVisibility(this.position);
   }

   @Override
   public final void onNextItem(PlaylistItemEntry entry) {
      this.updateNextItem(entry.playlistItem);
   }

   public final void dismiss() {
      this.setVisible(Boolean.valueOf(false));
      this.dismissed = true;
   }

   public final LiveData getCountdown() {
      return this.countdown;
   }

   public final LiveData getNextItemText() {
      return this.nextItemText;
   }

   @Override
   public final void onAdBreakStart(AdBreakItemEvent event) {
      this.adBreakActive = true;
      this.setVisible(Boolean.valueOf(false));
   }

   @Override
   public final void onError(ErrorEvent event) {
      if(((Boolean)this.getVisibility().getValue()).booleanValue()) {
         this.setVisible(Boolean.valueOf(false));
      }

   }

   public final LiveData getNextItemSecondaryText() {
      return this.nextItemSecondaryText;
   }

   @Override
   public final void onViewable(ViewableEvent event) {
      this.viewable = event.isViewable();
   }

   @Override
   public final void onPlaylistItem(PlaylistItemSelectedEvent event) {
      this.relatedFeed.autoPlay = false;
      // Time updates are subscribed here rather than in onAttach, so onTime runs only after an
      // item has been selected. The listener is removed before it is added again.
      this.seekDispatcher.removeListener(SeekEventType.TIME, this);
      this.seekDispatcher.addListener(SeekEventType.TIME, this);
      this.setVisible(Boolean.valueOf(false));
      // Example: with a 3-item playlist, selecting index 2 makes nextIndex 3. That equals the
      // size, so no playlist item follows, and a related item at index 3 is tried if related items
      // exist.
      int index = this.nextIndex = event.getIndex() + 1;
      PlaylistItem item;
      if(index == this.playlist.size()) {
         item = null;
      } else {
         item = this.playlist.get(this.nextIndex);
      }

      this.nextItem = item;
      if(item == null && this.relatedItems.size() > 0) {
         // The related list is read at the same nextIndex, and reaching its size leaves no next
         // item.
         this.nextItem = this.nextIndex != this.relatedItems.size() ? this.relatedItems.get(this.nextIndex) : null;
      }

      this.updateNextItem(this.nextItem);
   }

   public final boolean isUsingRelated() {
      return this.usingRelated;
   }

   public final void playNext() {
      // Related items go to the ad playback controller along with the seconds left; otherwise the
      // next-up controller plays nextIndex in the playlist. Both paths first report a nextup event
      // to the related feed, and the card is hidden afterwards.
      if(this.usingRelated && this.relatedItems.size() > 0) {
         PlaylistItem item = this.relatedItems.get(this.nextIndex);
         this.relatedFeed.reportEvent("nextup", this.nextIndex, this.getNextItems(), item, this.viewable);
         this.playbackController.showNextUp(item, this.nextIndex, this.remainingSeconds);
      } else {
         this.relatedFeed.reportEvent("nextup", this.nextIndex, this.getNextItems(), this.playlist.get(this.nextIndex), this.viewable);
         this.nextUpController.playAt(this.nextIndex);
      }

      this.setVisible(Boolean.valueOf(false));
   }

   @Override
   public final void onAdBreakEnd(AdItemEvent event) {
      // With the break over, the card is checked again at the last position, so it can reappear
      // without a new time update.
      this.adBreakActive = false;
      this.updateVisibility(this.position);
   }
}
