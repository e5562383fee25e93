/*
 * Looks up the player id for a video mode in the VideoPlayerIds table and picks its French or
 * English variant.
 */
package app.video;

import com.rensavel.android.features.video.model.VideoPlayerId;

import lu.s_2;

public final class VideoPlayerIdResolver {
    public final String getLocalizedPlayerId(boolean isFrench, VideoPlayerMode playerIdParams) {
        s_2.j(playerIdParams, "playerIdParams");
        VideoPlayerId video = (VideoPlayerId) VideoPlayerIds.getPlayerIds().get(playerIdParams);
        // Returns null when the mode has no entry, whichever language is asked for.
        return isFrench ? video != null ? video.getFrench() : null : video != null ? video.getEnglish() : null;
    }
}
