package player.listeners;

import com.google.android.exoplayer2.metadata.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for timed metadata events
 */
public interface MetadataListener {

  /**
   * Receives each timed metadata event. The argument is declared non-null.
   */
  void onMetadata(@NotNull Metadata metadata);
}
