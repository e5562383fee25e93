/*
 * Drives an overlay whose visibility follows whether the player config carries an ad configuration
 * and whether an ad break is running. onAttach stores that configuration, publishes its presence
 * through hasAdConfig and subscribes to ad-break start and end. The break handlers hide the
 * overlay and then restore it. activate and setOverlayVisible both check the stored
 * configuration's enabled flag. onDetach has to run before onRelease, because release clears the
 * dispatcher that the unsubscribe calls use.
 */
package app.player2;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import app.event.AdBreakItemEvent;
import app.event.AdItemEvent;

import app.listener.AdBreakEventListener;
import app.listener.AdEventListener;

import ui.controls.AutoHideController;
import ui.controls.VisibilityListener;

import player.state.PlayerStateTracker;

import ads.events.AdEventDispatcher;
import ads.events.ControlsDispatcher;

import app.advertising.AdConfig;

import app.eventtype.AdEvent;

public final class AdBreakViewModel extends OverlayViewModel implements AdEventListener, AdBreakEventListener {
   /**
    * Null until onAttach, and null when the config had none; in that case activate does nothing
    * and the overlay starts hidden.
    */
   public AdConfig adConfig;
   private AdEventDispatcher adDispatcher;
   public MutableLiveData hasAdConfig;

   public AdBreakViewModel(PlayerStateTracker stateTracker, AutoHideController autoHideController, VisibilityListener visibilityListener, ControlsDispatcher controlsDispatcher, AdEventDispatcher adDispatcher) {
      super(controlsDispatcher, visibilityListener, stateTracker, autoHideController);
      this.adDispatcher = adDispatcher;
      this.hasAdConfig = new MutableLiveData(Boolean.valueOf(false));
   }

   @Override
   public final void onAttach(PlayerConfig config) {
      super.onAttach(config);
      this.adConfig = config.f();
      this.hasAdConfig.setValue(Boolean.valueOf(this.adConfig != null));
      this.setVisible(Boolean.valueOf(this.adConfig != null));
      this.adDispatcher.addListener(AdEvent.AD_BREAK_START, this);
      this.adDispatcher.addListener(AdEvent.AD_BREAK_END, this);
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      this.adDispatcher.removeListener(AdEvent.AD_BREAK_START, this);
      this.adDispatcher.removeListener(AdEvent.AD_BREAK_END, this);
   }

   @Override
   public final void onRelease() {
      super.onRelease();
      this.adDispatcher = null;
   }

   @Override
   public final void activate() {
      AdConfig config = this.adConfig;
      if(config != null && config.isEnabled()) {
         super.activate();
      }

   }

   public final void setOverlayVisible(boolean visible) {
      AdConfig config = this.adConfig;
      // Only a configuration that is present but disabled blocks the change. With no configuration
      // the call still goes through, so setOverlayVisible(true) shows the overlay.
      if(config != null && !config.isEnabled()) {
         return;
      }

      this.setVisible(Boolean.valueOf(visible));
      if(visible) {
         this.show();
      }

   }

   @Override
   public final void onAdBreakStart(AdBreakItemEvent event) {
      this.setVisible(Boolean.valueOf(false));
   }

   @Override
   public final void onAdBreakEnd(AdItemEvent event) {
      // Restores the visibility onAttach chose, so an overlay without an ad configuration stays
      // hidden after the break.
      this.setVisible(Boolean.valueOf(this.adConfig != null));
   }
}
