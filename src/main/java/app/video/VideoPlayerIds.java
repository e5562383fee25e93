/*
 * Static table mapping each of the four VideoPlayerMode values to a VideoPlayerId. Each id is
 * built from a pair of AppConstants values. The map is created once, when the class is
 * initialised, and getPlayerIds returns that same instance on every call. VideoPlayerIdResolver
 * indexes it by mode.
 */
package app.video;

import au.n0_2;

import com.rensavel.android.features.video.model.VideoPlayerId;

import java.util.Map;

import app.startup2.AppConstants;

import zt.z_2;

public abstract class VideoPlayerIds {

    private static final Map<VideoPlayerMode, VideoPlayerId> playerIds =
            n0_2.m(z_2.a(VideoPlayerMode.VIDEO_GALLERY,
                            new VideoPlayerId(AppConstants.INSTANCE.getEncodedConstant1(),
                                    AppConstants.INSTANCE.getEncodedConstant5())),
                    z_2.a(VideoPlayerMode.VIDEO_GALLERY_RECOMMENDED,
                            new VideoPlayerId(AppConstants.INSTANCE.getEncodedConstant2(),
                                    AppConstants.INSTANCE.getEncodedConstant6())),
                    z_2.a(VideoPlayerMode.OVERVIEW,
                            new VideoPlayerId(AppConstants.INSTANCE.getEncodedConstant3(),
                                    AppConstants.INSTANCE.getEncodedConstant7())),
                    z_2.a(VideoPlayerMode.OVERVIEW_RECOMMENDED,
                            new VideoPlayerId(AppConstants.INSTANCE.getEncodedConstant4(),
                                    AppConstants.INSTANCE.getEncodedConstant8())));

    /**
     * Returns a raw Map, so callers cast the value themselves, as VideoPlayerIdResolver does with
     * VideoPlayerId.
     */
    public static final Map getPlayerIds() {
        return playerIds;
    }
}
