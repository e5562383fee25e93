package app.video3

import app.network3.SafeApiCall
import app.timing.SystemElapsedTimer
import com.rensavel.android.features.video.api.VideoJWService

/**
 * @property videoJWService VideoJWService
 *
 * Inherits from :app.network3.SafeApiCall
 **/
class VideoJWRepository(
    private val videoJWService: VideoJWService
) : SafeApiCall() {

    /**
     * Fetches the videos of a playlist.
     *
     * @param playlistId String?
     * @param page Int?
     * @see SystemElapsedTimer
     **/
    suspend fun fetchVideos(playlistId: String?, page: Int?) =
        callWithErrorHandling(SystemElapsedTimer()) {
            // Null playlistId and page are passed to the service unchanged; each call gets its own
            // new timer.
            videoJWService.fetchPlaylistVideos(playlistId, page)
        }
}
