/*
 * Static helper that builds a VideoListInteractor through VideoModule from the JW repository and
 * telemetry.
 */
package di.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.telemetry2.TelemetryReporter;
import app.video3.VideoJWRepository;
import app.video.VideoListInteractor;

public abstract class VideoListInteractorFactory implements Factory {
    public static VideoListInteractor proxyProvideVideoListInteractor(VideoModule instance,
            VideoJWRepository videoListRepository, TelemetryReporter telemetryLogger) {
        // The IO dispatcher is supplied inside provideVideoListInteractor; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoListInteractor(videoListRepository, telemetryLogger));
    }
}
