/*
 * Shows a player error or warning. Errors from the setup and playback dispatchers fill the message
 * and code LiveData and make the view visible, and selecting a playlist item hides it and clears
 * both values. Listeners are added in onAttach and removed in onDetach, and onRelease then drops
 * the dispatchers, so detach has to come before release. An empty message with code -1 is the
 * cleared state, set by both onAttach and onPlaylistItem.
 */
package app.player2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import app.event.ErrorEvent;
import app.event.PlaylistItemSelectedEvent;
import app.event.WarningEvent;

import app.listener.ErrorListener;
import app.listener.PlaylistItemListener;
import app.listener.WarningListener;

import ads.events.ControlsDispatcher;
import ads.events.PlaybackEventDispatcher;
import ads.events.PlaylistEventDispatcher;
import ads.events.PlayerSetupDispatcher;

import app.eventtype.PlaybackEventType;
import app.eventtype.PlaylistEvent;
import app.eventtype.SetupEvent;

public final class ErrorViewModel extends BaseViewModel implements ErrorListener, PlaylistItemListener, WarningListener {
   private PlaybackEventDispatcher playbackDispatcher;
   private PlaylistEventDispatcher playlistDispatcher;
   private PlayerSetupDispatcher setupDispatcher;
   private MutableLiveData errorMessage;
   private MutableLiveData errorCode;

   public ErrorViewModel(PlayerSetupDispatcher setupDispatcher, ControlsDispatcher controlsDispatcher, PlaybackEventDispatcher playbackDispatcher, PlaylistEventDispatcher playlistDispatcher) {
      super(controlsDispatcher);
      this.playbackDispatcher = playbackDispatcher;
      this.playlistDispatcher = playlistDispatcher;
      this.setupDispatcher = setupDispatcher;
      // Left without values until onAttach resets them, so anything reading them before attach
      // gets null.
      this.errorMessage = new MutableLiveData();
      this.errorCode = new MutableLiveData();
   }

   @Override
   public final void onAttach(PlayerConfig config) {
      super.onAttach(config);
      this.setupDispatcher.addListener(SetupEvent.SETUP_ERROR, this);
      this.playbackDispatcher.addListener(PlaybackEventType.ERROR, this);
      this.playlistDispatcher.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
      // Clears values left from an earlier attach, so a re-attached instance starts with no error
      // text.
      this.errorMessage.setValue("");
      this.errorCode.setValue(Integer.valueOf(-1));
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      this.setupDispatcher.removeListener(SetupEvent.SETUP_ERROR, this);
      this.playbackDispatcher.removeListener(PlaybackEventType.ERROR, this);
      this.playlistDispatcher.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
   }

   @Override
   public final void onRelease() {
      super.onRelease();
      this.playbackDispatcher = null;
      this.playlistDispatcher = null;
      this.setupDispatcher = null;
   }

   public final LiveData getErrorCode() {
      return this.errorCode;
   }

   public final LiveData getErrorMessage() {
      return this.errorMessage;
   }

   @Override
   public final void onError(ErrorEvent event) {
      // Message and code are set before visibility, so an observer of visibility finds both values
      // already filled.
      this.errorMessage.setValue(event.getMessage());
      this.errorCode.setValue(Integer.valueOf(event.getCode()));
      this.setVisible(Boolean.valueOf(true));
   }

   @Override
   public final void onPlaylistItem(PlaylistItemSelectedEvent event) {
      // The view is hidden first and the values cleared after, so it is not left showing an empty
      // message.
      this.setVisible(Boolean.valueOf(false));
      this.errorMessage.setValue("");
      this.errorCode.setValue(Integer.valueOf(-1));
   }

   @Override
   public final void onWarning(WarningEvent event) {
      // Warnings share the fields and the view with errors, so a later warning replaces an error's
      // text and code.
      this.errorMessage.setValue(event.getMessage());
      this.errorCode.setValue(Integer.valueOf(event.getCode()));
      this.setVisible(Boolean.valueOf(true));
   }
}
