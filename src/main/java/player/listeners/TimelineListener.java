/*
 * Callback for ExoPlayer timeline changes, with a manifest object that may be null.
 */
package player.listeners;

import com.google.android.exoplayer2.Timeline;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TimelineListener {
  void onTimelineChanged(@NotNull Timeline timeline, @Nullable Object manifest);
}
