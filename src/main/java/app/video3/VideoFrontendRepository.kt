package app.video3

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.features.video.api.VideoFrontendService

/**
 * @property videoFrontendService VideoFrontendService
 *
 * Inherits from :app.network3.SafeApiCall
 **/
class VideoFrontendRepository(
    private val videoFrontendService: VideoFrontendService
) : SafeApiCall() {

    /**
     * Fetches a playlist.
     *
     * @param playlistUrl String
     * @see SystemElapsedTimer
     **/
    suspend fun fetchPlaylist(playlistUrl: String) =
        callWithErrorHandling(SystemElapsedTimer()) {
            // Each call builds a fresh SystemElapsedTimer, so requests are timed independently of
            // each other.
            videoFrontendService.fetchPlaylist(playlistUrl)
        }
}
