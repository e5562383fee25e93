/*
 * Drives a video gallery screen by fetching the locale's gallery playlists, loading the videos of
 * the first one, optionally narrowing them by the current location, and publishing the built
 * gallery items as a state. Progress and errors go through the same state holder as Loading or
 * Failure values, while a separate LiveData flag carries scroll-to-top requests. selectPlaylist
 * edits the cached item list in place, so it depends on loadInitialData having filled it. Ad
 * requests and the thumbnail cache timeout come from injected configuration.
 */
package app.video5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.common.configuration.model.ThumbnailLoadingConfig
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.ads.model.AdViewSize
import com.rensavel.android.features.video.model.PlacementType
import com.rensavel.android.features.video.model.Playlist
import com.rensavel.android.features.video.model.VideoModel
import com.rensavel.android.features.videogallery.model.VideoGalleryItem
import com.rensavel.android.features.videogallery.model.VideoHorizontalScroller

import ads2.AdPresenter

import app.core.log.Logger2
import app.di4.AdvancedLocationManager
import app.extensions.valueIfAvailable
import app.network3.Resource
import app.semantics.properties.CacheDurationPolicy
import app.serialization.CountryResolver
import app.video.PlaylistInteractor
import app.video.VideoFeedInteractor
import app.video.VideoListInteractor
import app.videogallery2.VideoGalleryItemsBuilder

import kotlinx.coroutines.launch

import m0.a2_2
import m0.y0_2

class VideoGalleryViewModel(
    private val playlistInteractor: PlaylistInteractor,
    private val videoListInteractor: VideoListInteractor,
    private val appLocale: CountryResolver,
    private val adPresenter: AdPresenter,
    private val advancedLocationManager: AdvancedLocationManager,
    private val videoGalleryGridInteractor: VideoGalleryItemsBuilder,
    private val thumbnailLoadingConfig: ThumbnailLoadingConfig,
    private val leaderboardEnabled: Boolean,
    private val filterGeoTargetedVideosInteractor: VideoFeedInteractor
) : ViewModel() {

    /**
     * Current screen state, which starts as Idle and changes only through updateState.
     */
    private val uiState: y0_2<VideoListState> = a2_2.e(VideoListState.Idle)
    /**
     * Items from the last successful load, cleared and refilled by loadInitialData and edited by
     * index in selectPlaylist.
     */
    private val galleryItems = ArrayList<VideoGalleryItem>()
    private val scrollToTop: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Read only when items are built, so a change takes effect on the next loadInitialData run.
     */
    private var landscapeOrientation: Boolean = false

    init {
        // Loading starts as soon as the model is created, and callers can call loadInitialData
        // again to reload.
        loadInitialData()
    }

    fun getScrollToTop(): LiveData<Boolean> = scrollToTop

    fun isLandscapeOrientation(): Boolean = landscapeOrientation

    fun setLandscapeOrientation(landscape: Boolean) {
        landscapeOrientation = landscape
    }

    /**
     * Builds a new policy from the configured minute count on each call.
     */
    fun getCacheTimeout(): CacheDurationPolicy = CacheDurationPolicy(thumbnailLoadingConfig.cacheTimeoutMinutes)

    fun loadAd(view: PublisherAdViewLayout) {
        // Without a current location no ad request is made.
        val location = advancedLocationManager.getCurrentLocation() ?: return
        adPresenter.loadAd(
            view,
            location,
            AdProduct.VideoGallery,
            if (leaderboardEnabled) AdViewSize.LEADERBOARD else AdViewSize.BOX
        )
    }

    fun getUiState(): VideoListState = uiState.value

    fun loadInitialData() {
        viewModelScope.launch {
            updateState(VideoListState.Loading)
            val playlistsResource = requestPlaylistsForLocale()
            if (!playlistsResource.isSuccessful) {
                // The error is kept only if it is an Exception, so any other Throwable or a
                // missing error gives a Failure holding null.
                updateState(VideoListState.Failure(playlistsResource.error as? Exception))
                return@launch
            }
            // A successful resource with no value counts as an empty list and fails the check
            // below.
            val playlists = playlistsResource.valueIfAvailable().orEmpty()
            if (playlists.isEmpty()) {
                updateState(VideoListState.Failure(Exception("error retrieving playlist")))
                return@launch
            }

            // Only the first playlist's videos are fetched, and the full playlist list still goes
            // to the builder.
            val featuredPlaylist = playlists.first()
            val videosResource = requestVideosFor(featuredPlaylist)
            if (!videosResource.isSuccessful) {
                updateState(VideoListState.Failure(videosResource.error as? Exception))
                return@launch
            }

            var videos = videosResource.valueIfAvailable().orEmpty()
            if (videos.isEmpty()) {
                updateState(VideoListState.Failure(Exception("error retrieving videos")))
                return@launch
            }

            // Without a known location the unfiltered videos are shown
            val location = advancedLocationManager.getCurrentLocation()
            if (location != null) {
                // A null result from the filter falls back to the unfiltered list.
                videos = filterGeoTargetedVideosInteractor
                    .getVideosForLocation(location, videos, featuredPlaylist.geoPlaylist?.url) ?: videos
            }

            // Clearing first stops a reload from appending to the previous items.
            galleryItems.clear()
            galleryItems += videoGalleryGridInteractor.buildItems(
                playlists = playlists,
                videos = videos,
                hasLeaderboard = leaderboardEnabled,
                isLandscape = isLandscapeOrientation()
            )
            updateState(
                VideoListState.Loaded(
                    items = galleryItems,
                    hasLeaderboard = leaderboardEnabled,
                    isLandscape = isLandscapeOrientation()
                )
            )
        }
    }

    fun selectPlaylist(playlist: Playlist) {
        viewModelScope.launch {
            // The row gets at most five videos, and a failed fetch yields an empty list, so that
            // row ends up empty.
            val playlistItems = loadPlaylistVideos(playlist).take(5)
            galleryItems.forEachIndexed { index, item ->
                if (item.id == playlist.id) {
                    val existing = galleryItems[index] as? VideoHorizontalScroller ?: return@forEachIndexed
                    galleryItems[index] = existing.copy(
                        items = playlistItems,
                        isCompact = false
                    )
                    // A new Loaded state is published for each replaced row, and it carries the
                    // same list instance that was edited.
                    updateState(
                        VideoListState.Loaded(
                            items = galleryItems,
                            hasLeaderboard = leaderboardEnabled,
                            isLandscape = isLandscapeOrientation()
                        )
                    )
                }
            }
        }
    }

    fun updateScrollToTop(value: Boolean) {
        // postValue accepts calls from any thread and delivers the value to observers later on the
        // main thread, so of several quick posts only the latest may arrive.
        scrollToTop.postValue(value)
    }

    private fun updateState(value: VideoListState) {
        uiState.setValue(value)
    }

    private suspend fun requestPlaylistsForLocale(): Resource<List<Playlist>> =
        playlistInteractor.getPlaylistsForPlacement(
            appLocale.normalizedLocale,
            PlacementType.VIDEO_GALLERY
        )

    private suspend fun requestVideosFor(playlist: Playlist): Resource<List<VideoModel>> =
        videoListInteractor.fetchVideoList(playlist.url)

    private suspend fun loadPlaylistVideos(playlist: Playlist): List<VideoModel> {
        val playlistVideosResource = videoListInteractor.fetchVideoList(playlist.url)
        // The resource is logged whether the fetch succeeded or failed.
        Logger2.getInstance().debug(TAG, "videos for ${playlist.title}: $playlistVideosResource")
        return playlistVideosResource.valueIfAvailable().orEmpty()
    }

    companion object {
        private val TAG = VideoGalleryViewModel::class.java.name
    }
}
