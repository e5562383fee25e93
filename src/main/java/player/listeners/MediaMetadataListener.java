/*
 * Callback receiving a CaptionController whenever media metadata changes.
 */
package player.listeners;

import app.playback.exo.CaptionController;

import org.jetbrains.annotations.NotNull;

public interface MediaMetadataListener {

  void onMediaMetadataChanged(@NotNull CaptionController mediaMetadata);
}
