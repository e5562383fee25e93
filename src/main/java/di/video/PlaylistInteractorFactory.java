/*
 * Static helper that builds a PlaylistInteractor through VideoModule from the frontend repository
 * and telemetry.
 */
package di.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.telemetry2.TelemetryReporter;
import app.video3.VideoFrontendRepository;
import app.video.PlaylistInteractor;

public abstract class PlaylistInteractorFactory implements Factory {
    public static PlaylistInteractor proxyProvidePlaylistInteractor(VideoModule instance,
            VideoFrontendRepository videoPlaylistRepository, TelemetryReporter telemetryLogger) {
        // The IO dispatcher is added inside providePlaylistInteractor; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePlaylistInteractor(videoPlaylistRepository, telemetryLogger));
    }
}
