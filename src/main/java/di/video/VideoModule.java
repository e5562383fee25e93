/*
 * Provider methods for the video data chain. Each of two services backs one repository, each
 * repository feeds one interactor that also gets telemetry and the IO dispatcher, and
 * PlacementVideosInteractor combines the playlist and list interactors. No state is held, so each
 * method returns a new object.
 */
package di.video;

import com.rensavel.android.features.video.api.VideoFrontendService;
import com.rensavel.android.features.video.api.VideoJWService;

import kotlinx.coroutines.Dispatchers;

import app.telemetry2.TelemetryReporter;
import app.video3.VideoFrontendRepository;
import app.video3.VideoJWRepository;
import app.video.PlacementVideosInteractor;
import app.video.PlaylistInteractor;
import app.video.VideoListInteractor;

public final class VideoModule {

    public final PlacementVideosInteractor provideVideosInteractor(
            PlaylistInteractor playlistInteractor,
            VideoListInteractor videoListInteractor
    ) {
        // Needs both interactors built first, so the frontend and JW chains must each be provided
        // before this runs.
        return new PlacementVideosInteractor(playlistInteractor, videoListInteractor);
    }

    public final PlaylistInteractor providePlaylistInteractor(
            VideoFrontendRepository videoPlaylistRepository,
            TelemetryReporter telemetryLogger
    ) {
        // Like provideVideoListInteractor, this passes the shared IO dispatcher directly, so it
        // cannot be substituted through this module.
        return new PlaylistInteractor(
                videoPlaylistRepository,
                telemetryLogger,
                Dispatchers.getIO()
        );
    }

    public final VideoJWRepository provideVideoListRepository(
            VideoJWService videoFrontendService
    ) {
        // The parameter named videoFrontendService is a VideoJWService, not the
        // VideoFrontendService that provideVideoPlaylistRepository takes.
        return new VideoJWRepository(videoFrontendService);
    }

    public final VideoFrontendRepository provideVideoPlaylistRepository(
            VideoFrontendService videoFrontendService
    ) {
        return new VideoFrontendRepository(videoFrontendService);
    }

    public final VideoListInteractor provideVideoListInteractor(
            VideoJWRepository videoListRepository,
            TelemetryReporter telemetryLogger
    ) {
        return new VideoListInteractor(
                videoListRepository,
                telemetryLogger,
                Dispatchers.getIO()
        );
    }
}
