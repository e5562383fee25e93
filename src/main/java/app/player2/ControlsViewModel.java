/*
 * Holds the control-bar state as three LiveData flags kept current by playlist, ad and playback
 * events: whether controls are enabled, whether an ad break is running and whether content is
 * active. Listeners are added in the constructor and removed in onRelease rather than on attach
 * and detach, so one instance gets events for its whole life. An ad break disables the controls
 * and marks content inactive. The break's end, a new playlist item or a play event marks content
 * active again. Display clicks are forwarded to the web player as a script call.
 */
package app.player2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.event.AdBreakItemEvent;
import app.event.AdItemEvent;
import app.event.BeforePlayEvent;
import app.event.PlayEvent;
import app.event.PlaylistItemSelectedEvent;

import app.eventtype.AdEvent;
import app.eventtype.PlaybackEventType;
import app.eventtype.PlaylistEvent;

import app.listener.AdBreakEventListener;
import app.listener.AdEventListener;
import app.listener.ControlsEventListener;
import app.listener.PlayStartListener;
import app.listener.PlaylistItemListener;

import app.playerbridge.ControlsEventSender;

import ads.events.AdEventDispatcher;
import ads.events.ControlsDispatcher;
import ads.events.PlaybackEventDispatcher;
import ads.events.PlaylistEventDispatcher;

public final class ControlsViewModel extends BaseViewModel implements AdEventListener, AdBreakEventListener, PlayStartListener, ControlsEventListener, PlaylistItemListener {
   /**
    * Records the last value passed to setControlsEnabled. The ad-break handlers change only the
    * LiveData, so an ad break end sets it back to true whatever was last passed here.
    */
   private boolean enabled = true;
   private final ControlsEventSender eventSender;
   private final PlaylistEventDispatcher playlistDispatcher;
   private AdEventDispatcher adDispatcher;
   private final PlaybackEventDispatcher playbackDispatcher;
   private MutableLiveData controlsEnabled;
   public MutableLiveData contentActive;
   private MutableLiveData adBreakActive;

   public ControlsViewModel(ControlsDispatcher controlsDispatcher, ControlsEventSender eventSender, PlaylistEventDispatcher playlistDispatcher, AdEventDispatcher adDispatcher, PlaybackEventDispatcher playbackDispatcher) {
      super(controlsDispatcher);
      this.eventSender = eventSender;
      this.playlistDispatcher = playlistDispatcher;
      this.adDispatcher = adDispatcher;
      this.playbackDispatcher = playbackDispatcher;
      this.controlsEnabled = new MutableLiveData();
      this.controlsEnabled.setValue(Boolean.valueOf(true));
      // Controls start hidden, and content stays inactive until a play or item event arrives.
      this.setVisible(Boolean.valueOf(false));
      this.contentActive = new MutableLiveData(Boolean.valueOf(false));
      this.adBreakActive = new MutableLiveData();
      this.adBreakActive.setValue(Boolean.valueOf(false));
      playlistDispatcher.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
      this.adDispatcher.addListener(AdEvent.AD_BREAK_START, this);
      this.adDispatcher.addListener(AdEvent.AD_BREAK_END, this);
      // BEFORE_PLAY comes from the ad dispatcher and resets contentActive before each play.
      this.adDispatcher.addListener(AdEvent.BEFORE_PLAY, this);
      playbackDispatcher.addListener(PlaybackEventType.PLAY, this);
   }

   @Override
   public final void onPlay(PlayEvent event) {
      this.contentActive.setValue(Boolean.valueOf(true));
   }

   @Override
   public final void onBeforePlay(BeforePlayEvent event) {
      this.contentActive.setValue(Boolean.valueOf(false));
   }

   @Override
   public final void onRelease() {
      super.onRelease();
      this.playlistDispatcher.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
      this.adDispatcher.removeListener(AdEvent.AD_BREAK_START, this);
      this.adDispatcher.removeListener(AdEvent.AD_BREAK_END, this);
      this.adDispatcher.removeListener(AdEvent.BEFORE_PLAY, this);
      this.playbackDispatcher.removeListener(PlaybackEventType.PLAY, this);
      this.adDispatcher = null;
   }

   public final void triggerDisplayClick() {
      ControlsEventSender sender = this.eventSender;
      // Builds trigger('displayClick', {}); and the next line prefixes it, so the bridge evaluates
      // playerInstance.trigger('displayClick', {}); in the page.
      String call = String.format("trigger('%s', %s);", new Object[]{"displayClick", "{}"});
      sender.bridge.evaluate(String.format("playerInstance.%s", new Object[]{call}), true, true);
   }

   public final LiveData getAdBreakActive() {
      return this.adBreakActive;
   }

   public final LiveData getControlsEnabled() {
      return this.controlsEnabled;
   }

   public final void setControlsEnabled(boolean enabled) {
      this.enabled = enabled;
      this.controlsEnabled.setValue(Boolean.valueOf(enabled));
   }

   @Override
   public final void onAdBreakStart(AdBreakItemEvent event) {
      // During a break the controls are disabled and content counts as inactive; onAdBreakEnd
      // reverses all three flags.
      this.controlsEnabled.setValue(Boolean.valueOf(false));
      this.adBreakActive.setValue(Boolean.valueOf(true));
      this.contentActive.setValue(Boolean.valueOf(false));
   }

   @Override
   public final void onPlaylistItem(PlaylistItemSelectedEvent event) {
      // Selecting an item clears any ad-break mark but leaves controlsEnabled as it was.
      this.adBreakActive.setValue(Boolean.valueOf(false));
      this.contentActive.setValue(Boolean.valueOf(true));
   }

   @Override
   public final void onAdBreakEnd(AdItemEvent event) {
      this.controlsEnabled.setValue(Boolean.valueOf(true));
      this.adBreakActive.setValue(Boolean.valueOf(false));
      this.contentActive.setValue(Boolean.valueOf(true));
   }
}
