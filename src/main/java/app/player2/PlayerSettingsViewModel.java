/*
 * Runs a settings menu built from four submenu view models: quality, captions, audio tracks and
 * playback rates. onAttach posts observeSubmenus to the handler. After that, each submenu's
 * availability LiveData feeds updateAvailableMenus, which publishes which menus exist and closes
 * the menu when none do. Each submenu's selection LiveData records the pick and closes the menu.
 * The setVisible override pauses playback while the menu is open outside fullscreen, resumes it
 * afterwards, and toggles other views and the auto-hide controller. Leaving fullscreen or
 * selecting a playlist item closes the menu.
 */
package app.player2;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import app.event.FullscreenEvent;
import app.event.PlaylistItemSelectedEvent;

import app.jsbridge.PlayerModel;

import app.model.ControlType;
import com.jwplayer.pub.api.PlayerState;

import app.playback.AdPlaybackController;

import ui.controls.AutoHideController;
import ui.controls.ControlsStateSource;
import ui.controls.ViewVisibilityUtils;

import app.listener.FullscreenListener;
import app.listener.PlaylistItemListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ads.events.ControlsDispatcher;
import ads.events.FullscreenEventDispatcher;
import ads.events.PlaylistEventDispatcher;

import app.eventtype.FullscreenEventType;
import app.eventtype.PlaylistEvent;

public final class PlayerSettingsViewModel extends BaseViewModel implements FullscreenListener, PlaylistItemListener {
   /**
    * Observers are kept in fields because removeObserver in onDetach needs the same instances that
    * observeForever received.
    */
   private Observer audioAvailabilityObserver;
   private Observer qualitySelectedObserver;
   private Observer captionsSelectedObserver;
   private Observer rateSelectedObserver;
   private Observer audioSelectedObserver;
   /**
    * Player state captured when the menu opens, before any pause, so closing can tell whether
    * playback was running; onAttach seeds it too.
    */
   private PlayerState stateBeforeShow;
   private Observer qualityAvailabilityObserver;
   private Observer captionsAvailabilityObserver;
   private Observer ratesAvailabilityObserver;
   /**
    * Last value passed to setAllVisible for the views list, so the list is updated only when that
    * value changes.
    */
   boolean lastViewsState = false;
   private PlaylistEventDispatcher playlistDispatcher;
   private FullscreenEventDispatcher fullscreenDispatcher;
   private final AdPlaybackController playbackController;
   private PlayerModel playerModel;
   /**
    * Other views, shown only while the menu is open outside fullscreen and hidden otherwise.
    */
   private List views;
   private AutoHideController autoHideController;
   private Handler handler;
   private QualityViewModel qualityViewModel;
   private AudioTracksViewModel audioTracksViewModel;
   private CaptionsViewModel captionsViewModel;
   private PlaybackRatesViewModel playbackRatesViewModel;
   private MutableLiveData menuAvailability;
   private MutableLiveData menusAvailable;
   private MutableLiveData fullscreen;
   private MutableLiveData itemSelected;
   private MutableLiveData selectedQuality;
   private MutableLiveData selectedRate;
   private MutableLiveData currentMenu;

   public PlayerSettingsViewModel(ControlsDispatcher controlsDispatcher, PlaylistEventDispatcher playlistDispatcher, FullscreenEventDispatcher fullscreenDispatcher, QualityViewModel qualityViewModel, AudioTracksViewModel audioTracksViewModel, CaptionsViewModel captionsViewModel, PlaybackRatesViewModel playbackRatesViewModel, Handler handler, AdPlaybackController playbackController, PlayerModel playerModel, List views, AutoHideController autoHideController) {
      super(controlsDispatcher);
      this.playlistDispatcher = playlistDispatcher;
      this.fullscreenDispatcher = fullscreenDispatcher;
      this.playbackController = playbackController;
      this.playerModel = playerModel;
      this.views = views;
      this.autoHideController = autoHideController;
      this.handler = handler;
      this.qualityViewModel = qualityViewModel;
      this.audioTracksViewModel = audioTracksViewModel;
      this.captionsViewModel = captionsViewModel;
      this.playbackRatesViewModel = playbackRatesViewModel;
      this.menuAvailability = new MutableLiveData();
      this.menusAvailable = new MutableLiveData();
      this.fullscreen = new MutableLiveData();
      this.itemSelected = new MutableLiveData();
      this.selectedQuality = new MutableLiveData();
      this.selectedRate = new MutableLiveData();
      this.currentMenu = new MutableLiveData();
   }

   /**
    * All four selection handlers mark an item as selected and close the menu. Only quality and
    * rate also keep the chosen value, as a QualityLevel and a String.
    */
   private void onAudioTrackSelected(Object value) {
      this.itemSelected.setValue(Boolean.valueOf(true));
      this.setVisible(Boolean.valueOf(false));
   }

   private void onRateSelected(Object value) {
      this.selectedRate.setValue((String)value);
      this.itemSelected.setValue(Boolean.valueOf(true));
      this.setVisible(Boolean.valueOf(false));
   }

   private void onCaptionsSelected(Object value) {
      this.itemSelected.setValue(Boolean.valueOf(true));
      this.setVisible(Boolean.valueOf(false));
   }

   private void onQualitySelected(Object value) {
      this.selectedQuality.setValue((QualityLevel)value);
      this.itemSelected.setValue(Boolean.valueOf(true));
      this.setVisible(Boolean.valueOf(false));
   }

   private void onAudioAvailabilityChanged(Object value) {
      this.updateAvailableMenus();
   }

   private void onRatesAvailabilityChanged(Object value) {
      this.updateAvailableMenus();
   }

   private void onCaptionsAvailabilityChanged(Object value) {
      this.updateAvailableMenus();
   }

   private void onQualityAvailabilityChanged(Object value) {
      this.updateAvailableMenus();
   }

   // Collects which submenus are available and hides the settings when none is.
   private void updateAvailableMenus() {
      // Example: quality true, captions with no value yet, audio false and rates true give the map
      // {quality: true, audio: false, rates: true}. Quality is the first available, so the menus
      // count as available.
      HashMap availability = new HashMap<>();
      ControlsStateSource[] sources = new ControlsStateSource[4];
      boolean hasMenus = false;
      sources[0] = this.qualityViewModel;
      sources[1] = this.captionsViewModel;
      sources[2] = this.audioTracksViewModel;
      sources[3] = this.playbackRatesViewModel;
      ControlType firstAvailable = null;
      // Checked in the fixed order quality, captions, audio tracks, rates. A submenu whose
      // LiveData holds null is left out of the map rather than stored as false.
      for(Iterator iterator = Arrays.asList(sources).iterator(); iterator.hasNext();) {
         ControlsStateSource source = (ControlsStateSource)iterator.next();
         Boolean available = (Boolean)source.getLiveData().getValue();
         if(available != null) {
            availability.put(source.getControlType(), available);
            if(available && firstAvailable == null) {
               firstAvailable = source.getControlType();
            }
         }
      }

      // firstAvailable serves only as a flag here: any submenu reporting true makes the menus
      // available.
      if(firstAvailable != null) {
         hasMenus = true;
      }

      this.menusAvailable.setValue(Boolean.valueOf(hasMenus));
      this.menuAvailability.setValue(availability);
      // With nothing left to choose, an open menu is closed through the setVisible close path,
      // which resumes playback when that path's conditions hold.
      if(!hasMenus) {
         this.setVisible(Boolean.valueOf(false));
      }

   }

   private void observeSubmenus() {
      // Each observer forwards to its handler, and the four availability observers all end in
      // updateAvailableMenus.
      this.qualityAvailabilityObserver = value -> this.onQualityAvailabilityChanged(value);
      this.captionsAvailabilityObserver = value -> this.onCaptionsAvailabilityChanged(value);
      this.ratesAvailabilityObserver = value -> this.onRatesAvailabilityChanged(value);
      this.audioAvailabilityObserver = value -> this.onAudioAvailabilityChanged(value);
      this.qualitySelectedObserver = value -> this.onQualitySelected(value);
      this.captionsSelectedObserver = value -> this.onCaptionsSelected(value);
      this.rateSelectedObserver = value -> this.onRateSelected(value);
      this.audioSelectedObserver = value -> this.onAudioTrackSelected(value);
      // observeForever is not bound to a lifecycle, so these subscriptions last until onDetach
      // removes them.
      this.qualityViewModel.getLiveData().observeForever(this.qualityAvailabilityObserver);
      this.captionsViewModel.getLiveData().observeForever(this.captionsAvailabilityObserver);
      this.playbackRatesViewModel.getLiveData().observeForever(this.ratesAvailabilityObserver);
      this.audioTracksViewModel.getLiveData().observeForever(this.audioAvailabilityObserver);
      this.qualityViewModel.getSelectedLiveData().observeForever(this.qualitySelectedObserver);
      this.captionsViewModel.getSelectedLiveData().observeForever(this.captionsSelectedObserver);
      this.playbackRatesViewModel.getSelectedLiveData().observeForever(this.rateSelectedObserver);
      this.audioTracksViewModel.getSelectedLiveData().observeForever(this.audioSelectedObserver);
   }

   public final LiveData getSelectedRate() {
      return this.selectedRate;
   }

   @Override
   public final void onAttach(PlayerConfig config) {
      super.onAttach(config);
      this.playlistDispatcher.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
      this.fullscreenDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
      // Resets the published values on every attach; menuAvailability and currentMenu are not
      // reset here.
      this.menusAvailable.setValue(Boolean.valueOf(false));
      this.fullscreen.setValue(Boolean.valueOf(false));
      this.itemSelected.setValue(Boolean.valueOf(false));
      this.selectedQuality.setValue(null);
      this.selectedRate.setValue("");
      this.stateBeforeShow = this.playerModel.getState();
      // The subscriptions are made when the handler runs this task, not inside onAttach. The first
      // availability values then arrive through the observers, since observeForever delivers any
      // value already set.
      this.handler.post(() -> this.observeSubmenus());
   }

   public final LiveData getSelectedQuality() {
      return this.selectedQuality;
   }

   public final LiveData getMenusAvailable() {
      return this.menusAvailable;
   }

   public final LiveData getCurrentMenu() {
      return this.currentMenu;
   }

   public final LiveData getMenuAvailability() {
      return this.menuAvailability;
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      this.playlistDispatcher.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
      this.fullscreenDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
      // Removing the stored instances ends the observeForever subscriptions made by
      // observeSubmenus.
      this.qualityViewModel.getLiveData().removeObserver(this.qualityAvailabilityObserver);
      this.captionsViewModel.getLiveData().removeObserver(this.captionsAvailabilityObserver);
      this.playbackRatesViewModel.getLiveData().removeObserver(this.ratesAvailabilityObserver);
      this.audioTracksViewModel.getLiveData().removeObserver(this.audioAvailabilityObserver);
      this.qualityViewModel.getSelectedLiveData().removeObserver(this.qualitySelectedObserver);
      this.captionsViewModel.getSelectedLiveData().removeObserver(this.captionsSelectedObserver);
      this.playbackRatesViewModel.getSelectedLiveData().removeObserver(this.rateSelectedObserver);
      this.audioTracksViewModel.getSelectedLiveData().removeObserver(this.audioSelectedObserver);
   }

   public final LiveData getFullscreen() {
      return this.fullscreen;
   }

   @Override
   public final void onRelease() {
      super.onRelease();
      this.playlistDispatcher = null;
      this.fullscreenDispatcher = null;
      this.playerModel = null;
   }

   public final void setCurrentMenu(ControlType menu) {
      this.currentMenu.setValue(menu);
   }

   public final void setItemSelected(boolean selected) {
      this.itemSelected.setValue(Boolean.valueOf(selected));
   }

   public final LiveData getItemSelected() {
      return this.itemSelected;
   }

   @Override
   public final void setVisible(Boolean visible) {
      Boolean current = (Boolean)this.getVisibility().getValue();
      boolean fullscreenNow = false;
      boolean wasVisible = current != null ? current.booleanValue() : false;
      boolean isVisible;
      // A null argument counts as hiding, and a call matching the current visibility does nothing,
      // so repeated hides do not resume playback twice.
      if(visible != null) {
         isVisible = visible;
      } else {
         isVisible = false;
      }

      if(wasVisible != isVisible) {
         super.setVisible(isVisible);
         Boolean fullscreenValue = (Boolean)this.getFullscreen().getValue();
         boolean inFullscreen = fullscreenValue != null ? fullscreenValue.booleanValue() : false;
         boolean viewsState;
         // Other views show only while the menu is open and the player is not fullscreen; opening
         // in fullscreen leaves viewsState false.
         if(visible && !inFullscreen) {
            viewsState = true;
         } else {
            viewsState = false;
         }

         if(viewsState != this.lastViewsState) {
            ViewVisibilityUtils.setAllVisible(this.views, viewsState);
         }

         Boolean fullscreenAgain = (Boolean)this.getFullscreen().getValue();
         if(fullscreenAgain != null) {
            fullscreenNow = fullscreenAgain;
         }

         // Captured before the pause below, so it records PLAYING when the menu opened over
         // running playback.
         if(visible) {
            this.stateBeforeShow = this.playerModel.getState();
         }

         // Playback pauses while the settings are open and resumes when they close.
         if(visible && this.playerModel.getState() == PlayerState.PLAYING && !fullscreenNow) {
            this.playbackController.pause();
         }

         if(!visible && this.stateBeforeShow == PlayerState.PLAYING && !fullscreenNow) {
            this.playbackController.resume();
         }

         // The auto-hide controller is told the user is interacting for as long as the menu is
         // open.
         this.autoHideController.setInteracting(isVisible);
         this.lastViewsState = viewsState;
      }
   }

   @Override
   public final void onFullscreen(FullscreenEvent event) {
      // Leaving fullscreen closes the menu while the fullscreen LiveData still holds its earlier
      // value. If that value was true, the close reads fullscreen as on and skips the resume.
      if(!event.isFullscreen()) {
         this.setVisible(Boolean.valueOf(false));
      }

      this.fullscreen.setValue(Boolean.valueOf(event.isFullscreen()));
   }

   @Override
   public final void onPlaylistItem(PlaylistItemSelectedEvent event) {
      // Switching items always closes the menu, running the same resume logic as a close by the
      // user.
      this.setVisible(Boolean.valueOf(false));
   }
}
