/*
 * Static helper that wraps a VideoJWService in a VideoJWRepository through VideoModule.
 */
package di.video;

import com.rensavel.android.features.video.api.VideoJWService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.video3.VideoJWRepository;

public abstract class VideoListRepositoryFactory implements Factory {
    public static VideoJWRepository proxyProvideVideoListRepository(VideoModule instance,
            VideoJWService videoFrontendService) {
        // The parameter named videoFrontendService is a VideoJWService; null results throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoListRepository(videoFrontendService));
    }
}
