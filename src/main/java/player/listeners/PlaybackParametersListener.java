/*
 * Callback told whenever the ExoPlayer playback parameters change.
 */
package player.listeners;

import com.google.android.exoplayer2.PlaybackParameters;

public interface PlaybackParametersListener {
        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
    }
