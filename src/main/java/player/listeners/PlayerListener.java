/*
 * Callback set for player events: play-state changes, errors that may arrive as null, the first
 * rendered frame, and video size changes.
 */
package player.listeners;

import com.google.android.exoplayer2.video.VideoSize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayerListener {
  void onPlayerStateChanged(boolean playWhenReady, int playbackState);

  void onError(@Nullable Exception e);

  void onRenderedFirstFrame();

  void onVideoSizeChanged(@NotNull VideoSize videoSize);
}
