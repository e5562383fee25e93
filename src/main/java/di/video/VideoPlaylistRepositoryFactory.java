/*
 * Static helper that wraps a VideoFrontendService in a VideoFrontendRepository through
 * VideoModule.
 */
package di.video;

import com.rensavel.android.features.video.api.VideoFrontendService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.video3.VideoFrontendRepository;

public abstract class VideoPlaylistRepositoryFactory implements Factory {
    public static VideoFrontendRepository proxyProvideVideoPlaylistRepository(VideoModule instance,
            VideoFrontendService videoFrontendService) {
        // A null repository from the module throws NullPointerException before any playlist
        // interactor receives it.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoPlaylistRepository(videoFrontendService));
    }
}
