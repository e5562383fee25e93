/*
 * Reacts to a playlist item change in two steps: it first posts a PLAYLIST_ITEM_TRANSITION event
 * on the dispatcher, then runs a playlistItem call with the new index on playerInstance through
 * the script runner.
 */
package app.player.listener;

import ads.events.SeekDispatcher;

import app.jsbridge.ScriptRunner;

import app.playback.exo.PlaylistItemCallback;

import org.jetbrains.annotations.NotNull;

import playback.events.PlayerEvent;
import playback.events.PlayerEventType;

public final class PlaylistItemListener implements PlaylistItemCallback {

  private final ScriptRunner jsBridge;

  private final SeekDispatcher eventBus;

  public PlaylistItemListener(@NotNull ScriptRunner jsBridge, @NotNull SeekDispatcher eventBus) {
    this.jsBridge = jsBridge;
    this.eventBus = eventBus;
  }

  @Override
  public final void onPlaylistItem(int index) {
    eventBus.post(PlayerEventType.PLAYLIST_ITEM_TRANSITION, new PlayerEvent(null));

    // For index 2 the script becomes playerInstance.playlistItem(2);.
    String jsCommand = String.format("playlistItem(%s);", index);
    String invocation = String.format("playerInstance.%s", jsCommand);
    jsBridge.executeScript(invocation, true, true);
  }
}
