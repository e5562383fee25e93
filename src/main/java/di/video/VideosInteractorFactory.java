/*
 * Static helper that combines the playlist and list interactors into a PlacementVideosInteractor
 * through VideoModule.
 */
package di.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.video.PlacementVideosInteractor;
import app.video.PlaylistInteractor;
import app.video.VideoListInteractor;

public abstract class VideosInteractorFactory implements Factory {
    public static PlacementVideosInteractor proxyProvideVideosInteractor(VideoModule instance,
            PlaylistInteractor playlistInteractor, VideoListInteractor videoListInteractor) {
        // Both interactors must already exist; a null result from the module throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideVideosInteractor(playlistInteractor, videoListInteractor));
    }
}
