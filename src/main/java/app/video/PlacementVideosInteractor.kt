/*
 * Resolves a placement to its videos by looking up the placement's playlists, then fetching the
 * video list behind the first playlist's url for the requested page.
 */
package app.video

import app.extensions.valueIfAvailable
import com.rensavel.android.features.video.model.PlacementType
import com.rensavel.android.features.video.model.Playlist

class PlacementVideosInteractor(
    private val playlistInteractor: PlaylistInteractor,
    private val videoListInteractor: VideoListInteractor
) {

    suspend fun loadVideos(placementId: String, placementType: PlacementType, pageNum: Int? = null): List<Playlist> {
        val playlists = valueIfAvailable(playlistInteractor.getPlaylistsForPlacement(placementId, placementType))
            ?: return emptyList()

        val playlistSlug = playlists.firstOrNull() ?: return emptyList()
        val videoResults = videoListInteractor.fetchVideoList(playlistSlug.url, pageNum)

        // A failed fetch leaves data null, so errors come back as an empty list, the same as
        // having no playlists.
        return videoResults.data ?: emptyList()
    }

}
