/*
 * Fetches a video playlist configuration on the injected dispatcher and narrows it to one part for
 * the caller. Both public methods follow the same path: fetch by id from the repository, log an
 * error if the fetch failed, report the whole resource to telemetry, then rewrap only the narrowed
 * data. The status, error and response are kept, so callers still see how the fetch went.
 */
package app.video

import android.util.Log
import app.network3.Resource
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import app.video3.VideoFrontendRepository
import com.rensavel.android.features.video.model.Placement
import com.rensavel.android.features.video.model.PlacementType
import com.rensavel.android.features.video.model.Playlist
import com.rensavel.android.features.video.model.VideoPlaylist
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Product
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PlaylistInteractor(
    private val videoPlaylistRepository: VideoFrontendRepository,
    private val telemetryLogger: TelemetryReporter,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Every fetch is reported with the same category, event and product, whether it succeeded or
     * failed.
     */
    private fun logPlaylistEvent(resource: Resource<VideoPlaylist>) {
        telemetryLogger.reportResourceToTargets(
            Category.FrontendService,
            Event.PlaylistConfiguration,
            resource,
            null,
            TelemetrySource.APP,
            Product.Videos,
        )
    }

    suspend fun findPlacementByPlaylistId(
        videoPlaylistId: String,
        playlistId: String,
    ): Resource<Placement?> =
        withContext(dispatcher) {
            val resource = videoPlaylistRepository.fetchPlaylist(videoPlaylistId)
            val videoPlaylist = resource.data

            // The result is null when there is no playlist data, when it has no placements, or
            // when no placement holds a playlist whose id equals playlistId. If several placements
            // match, the first one is used.
            val placement =
                videoPlaylist
                    ?.takeIf { videoPlaylist.placement != null }
                    ?.placement
                    ?.find { p -> p.playlists.any { pl -> pl.id == playlistId } }

            if (!resource.isSuccessful) {
                Log.e("PlaylistInteractor", "Error: ${resource.error?.message}")
            }
            logPlaylistEvent(resource)

            // Because status and error come from the fetch, a failed fetch gives null data
            // together with its original error.
            Resource(resource.status, placement, resource.error, resource.response)
        }

    suspend fun getPlaylistsForPlacement(
        videoPlaylistId: String,
        placementType: PlacementType,
    ): Resource<List<Playlist>?> =
        withContext(dispatcher) {
            val resource = videoPlaylistRepository.fetchPlaylist(videoPlaylistId)
            val videoPlaylist = resource.data
            // The placement name is compared with placementType.type exactly. Only the first
            // placement with that name is used, and the result is null when none matches.
            val matchingPlaylists =
                videoPlaylist
                    ?.placement
                    ?.find { p -> p.name == placementType.type }
                    ?.playlists
            if (!resource.isSuccessful) {
                Log.e("PlaylistInteractor", "Error: ${resource.error?.message}")
            }
            logPlaylistEvent(resource)
            Resource(resource.status, matchingPlaylists, resource.error, resource.response)
        }
}
