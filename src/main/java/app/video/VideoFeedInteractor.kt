/*
 * Builds the video list for a placement, preferring videos tagged for the user's location.
 * getPlacementVideos fetches the first playlist of the placement. When that playlist carries a geo
 * playlist, it hands its videos to getVideosForLocation. That method fetches the geo playlist only
 * for countries listed in the remote config and keeps the videos tagged for the location. It then
 * merges them ahead of the placement videos, capped by the remote config's maxNoOfVideos. The
 * remote config is read again on each call.
 */
package app.video

import app.analytics3.RemoteConfigManager
import app.extensions.valueIfAvailable
import com.rensavel.android.common.configuration.model.VideoGeoTargetedRemoteConfig
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.video.model.PlacementType
import com.rensavel.android.features.video.model.Video

class VideoFeedInteractor(
    private val playlistInteractor: PlaylistInteractor,
    private val videoListInteractor: VideoListInteractor,
    private val remoteConfigInteractor: RemoteConfigManager,
) {
    // keep only videos tagged with the user's place code or province code
    private fun filterVideosByLocation(
        videos: List<Video>,
        location: LocationModel,
    ) = videos.filter {
        ((!it.tags.isNullOrEmpty() && location.placeCode != null && it.tags.contains("@${location.placeCode}", ignoreCase = true))) ||
            (!it.tags.isNullOrEmpty() && location.provCode != null && it.tags.contains("@@${location.provCode}", ignoreCase = true))
    }

    // placementPlaylist and videos to show, check and merge if less than maxNoOfVideos
    private fun mergeAndLimitVideos(
        mainSet: List<Video>?,
        fallbackSet: List<Video>?,
        limit: Int,
    ): List<Video>? {
        // A null or empty main set falls back entirely. For example, limit 5 with 8 fallback
        // videos gives the first 5, and a null fallback gives null.
        if (mainSet.isNullOrEmpty()) {
            return fallbackSet?.take(limit)
        }
        // slice if there are more main playlist videos than max required
        if (mainSet.size >= limit) return mainSet.take(limit)

        // Main videos go first so they keep priority. A null fallback is treated as empty.
        val combined = mainSet.toMutableList().apply { addAll(fallbackSet.orEmpty()) }
        // remove duplications after merge
        val seen = mutableSetOf<String>()
        // The first video with each mediaId is kept, so a main video wins over a fallback copy.
        // For example, 3 main and 4 fallback videos with one shared id give 6 distinct videos,
        // trimmed to 5 when the limit is 5.
        val mergedDistinct =
            combined
                .filter { seen.add(it.mediaId) }
                .take(limit)

        return mergedDistinct
    }

    /**
     * maxNoOfVideos only caps the geo fetch. The length of the returned list is capped by the
     * remote config value instead.
     */
    suspend fun getVideosForLocation(
        location: LocationModel,
        placementVideos: List<Video>?,
        geoPlaylistUrl: String?,
        maxNoOfVideos: Int? = null,
    ): List<Video> {
        var filteredGeoVideos: List<Video>? = null
        val videoGeoRemoteConfig =
            remoteConfigInteractor.getConfigByKClass(VideoGeoTargetedRemoteConfig::class)

        // countryCode is compared as a string, ignoring case. A null code becomes the text "null".
        if (geoPlaylistUrl != null) {
            if (videoGeoRemoteConfig.supportedCountryCodes.any {
                    it.equals("${location.countryCode}", ignoreCase = true)
                }
            ) {
                // Fetch the geo-targeted playlist videos
                val response =
                    videoListInteractor.fetchVideoList(
                        fallbackPlaylistUrl = geoPlaylistUrl,
                        maxVideos = maxNoOfVideos,
                    )

                val geoVideos = response.data

                filteredGeoVideos =
                    geoVideos?.let {
                        filterVideosByLocation(
                            it,
                            location,
                        )
                    }
            }

            // This also runs for unsupported countries. The geo set is then null, so the placement
            // videos are returned, capped.
            val mergedVideos =
                mergeAndLimitVideos(
                    filteredGeoVideos,
                    placementVideos,
                    videoGeoRemoteConfig.maxNoOfVideos,
                )
            // Null here only when there are neither geo matches nor placement videos, which leads
            // to an empty list below.
            if (mergedVideos != null) return mergedVideos
        }

        // If No Geo found for the carousel of videos for a placement, return list of all available videos available
        return placementVideos?.take(videoGeoRemoteConfig.maxNoOfVideos) ?: emptyList()
    }

    suspend fun getPlacementVideos(
        placementName: String,
        placementType: PlacementType,
        location: LocationModel,
        maxNoOfVideos: Int? = null,
    ): List<Video> {
        // The placement name is passed as the video playlist id.
        val playLists =
            valueIfAvailable(
                playlistInteractor.getPlaylistsForPlacement(
                    placementName,
                    placementType,
                ),
            )
        // Only the first playlist is used. Without any playlists the result is empty.
        val firstPlaylist = playLists?.firstOrNull() ?: return emptyList()

        // The caller's maxNoOfVideos is forwarded here but not to getVideosForLocation below.
        val response =
            videoListInteractor.fetchVideoList(
                fallbackPlaylistUrl = firstPlaylist.url,
                maxVideos = maxNoOfVideos,
            )

        val placementVideos = response.data
        // Without a geo playlist, the placement videos are returned without the remote config cap,
        // or an empty list if the fetch gave no data.
        return firstPlaylist.geoPlaylist?.let {
            // fetch videos for the particular location/placecode
            val geoVideos =
                getVideosForLocation(
                    location = location,
                    placementVideos = placementVideos,
                    geoPlaylistUrl = it.url,
                )
            geoVideos ?: placementVideos
        } ?: placementVideos ?: emptyList()
    }
}
