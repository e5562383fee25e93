/*
 * Holds the state for a video player screen: the video now playing, its share link, the mute, rate
 * and quality preferences, and a list of other videos to show beside it. playVideo builds the
 * share URL and records the current video. It then assembles a player configuration in a
 * coroutine, adding a pre-roll ad break unless ads are turned off or the video is ad-free, and
 * emits it once through shareEventsView. Last, it reorders the side list. loadFeaturedVideos and
 * loadPlaylistVideos replace relatedVideos and publish it without the playing media id.
 */
package app.video.playback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig
import com.jwplayer.pub.api.media.adaptive.QualityLevel
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.rensavel.android.common.configuration.model.ThumbnailLoadingConfig
import com.rensavel.android.features.video.model.PlacementType
import com.rensavel.android.features.video.model.Playlist
import com.rensavel.android.features.video.model.Video
import com.rensavel.android.features.video.model.VideoPlaybackState
import com.rensavel.android.features.video.model.VideoUiModel
import ads2.AdPresenter
import app.extensions.valueIfAvailable
import app.core.log.Logger2
import app.semantics.properties.CacheDurationPolicy
import app.serialization.CountryResolver
import app.startup2.StringHolder
import app.ui.system.SingleLiveEvent
import app.video.PlacementVideosInteractor
import app.video.VideoListInteractor
import app.video2.VideoAdsLoader
import app.video2.VideoUrlBuilder
import kotlinx.coroutines.launch

class VideoPlaybackViewModel(
    private val videosInteractor: PlacementVideosInteractor,
    private val videoListInteractor: VideoListInteractor,
    private val currentWeatherType: StringHolder,
    private val appLocale: CountryResolver,
    private val preRollAdsManager: VideoAdsLoader,
    private val shareUrlProvider: VideoUrlBuilder,
    private val adPresenter: AdPresenter,
    private val thumbnailLoadingConfig: ThumbnailLoadingConfig,
) : ViewModel() {

    companion object

    /**
     * Set only by playVideo; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentVideo: VideoUiModel
        private set
    /**
     * Media id of the video last passed to playVideo. While it is null, loads publish every
     * fetched video.
     */
    private var currentMediaId: String? = null
    private var currentShareUrl: String? = null
    /**
     * One shared object that the setters change in place. startPlayback reads its mute flag when
     * it builds a config, so setMute affects only videos started afterwards.
     */
    private var playbackState = VideoPlaybackState()

    private var videoListLiveData = MutableLiveData<List<Video>>()
    private val videoListLiveDataView: LiveData<List<Video>> = videoListLiveData

    private var relatedVideos: List<Video> = emptyList()

    private var currentWeatherTypeLiveData = MutableLiveData<String>()
    private val currentWeatherTypeView: LiveData<String> = currentWeatherTypeLiveData

    /**
     * Single-shot event: each PlayerConfig built by startPlayback is delivered to the observer
     * once.
     */
    private var shareEvents = SingleLiveEvent<PlayerConfig>()
    val shareEventsView: SingleLiveEvent<PlayerConfig> = shareEvents

    private val shareUrlLiveData = SingleLiveEvent<String>()


    init {
        loadCurrentWeatherType()
    }

    private fun updateVideoList(mediaId: String) {
        // Drops the newly chosen video from the shown list, then appends the previously playing
        // one if relatedVideos has it. Example: shown [B, C] while A plays; playing B gives [C],
        // then A is appended, giving [C, A].
        val currentList = videoListLiveData.value?.filterNot { it.mediaId == mediaId }?.toMutableList() ?: mutableListOf()
        relatedVideos.find { it.mediaId == currentMediaId }?.let { auxCurrentVideo ->
            currentList.add(auxCurrentVideo)
        }
        // Updated only after the lookup above, because that lookup needs the previous id.
        currentMediaId = mediaId
        videoListLiveData.value = currentList
    }

    private fun loadCurrentWeatherType() {
        currentWeatherTypeLiveData.value = currentWeatherType.value
    }

    private fun startPlayback(videoUiModel: VideoUiModel, url: String) {
        viewModelScope.launch {
            var imaAdvertisingConfig: ImaAdvertisingConfig? = null
            // Without both conditions, imaAdvertisingConfig stays null and the builder gets no
            // advertising setup.
            if (!adPresenter.isAdsDisabled() && !videoUiModel.isAdFree) {
                val adTagUrl = preRollAdsManager.loadAdUrl(videoUiModel.mediaId, url, videoUiModel.tags)
                // A single break at the "pre" offset, using the tag URL returned for this media
                // id, share URL and tags.
                val adBreaks = mutableListOf(AdBreak.b().l(adTagUrl).i("pre").d())
                imaAdvertisingConfig = ImaAdvertisingConfig.b().h(adBreaks).c()
            }
            val playlistItem: PlaylistItem = PlaylistItem.b().n(videoUiModel.fileUrl)
                .z(videoUiModel.mediaId).H(videoUiModel.title)
                .i(videoUiModel.duration).I(videoUiModel.captions).d()
            val items = mutableListOf(playlistItem)
            val builder = PlayerConfig.c()
                .C(items)
            if (imaAdvertisingConfig != null) builder.b(imaAdvertisingConfig)
            val config: PlayerConfig = builder
                .u(playbackState.mute)
                .d(true)
                .B(videoUiModel.playerId)
                .f()
            // Set from inside the coroutine, so the config can arrive after playVideo and
            // updateVideoList have returned.
            shareEvents.value = config
        }
    }

    fun getCacheConfig(): CacheDurationPolicy {
        // Wraps the configured thumbnail cache timeout, in minutes, in a fresh policy on each
        // call.
        return CacheDurationPolicy(thumbnailLoadingConfig.cacheTimeoutMinutes)
    }

    fun setPlaybackQuality(qualityLevel: QualityLevel) {
        playbackState.videoPlaybackQuality = qualityLevel
    }

    fun getPlaybackRate():Double{
        return playbackState.playbackRate
    }

    fun setMute(mute:Boolean){
        playbackState.mute = mute
    }

    val videoList: LiveData<List<Video>>
        get() = videoListLiveDataView

    /**
     * Returns the index of the first level whose label contains the stored quality's leading
     * resolution. Example: stored "720p HD" gives "720p", and levels ["Auto", "1080p", "720p"]
     * give 2. Returns -1 when no quality is stored, the stored label does not start with digits
     * followed by "p", or no label matches.
     */
    fun findQualityIndex(qualityLevels:List<QualityLevel>):Int{
        val videoPlaybackQualityRegex = "(^[0-9]+p)"
        val playBackQuality = playbackState.videoPlaybackQuality
        return playBackQuality?.let { knownVideoPlaybackQuality ->
            val reg = Regex(videoPlaybackQualityRegex).find(knownVideoPlaybackQuality.label)
            reg?.let {
                val qualityTitle = it.groupValues[1]
                qualityLevels.forEachIndexed { index, item ->

                    if (item.label.contains(qualityTitle)){
                        return@findQualityIndex index
                    }
                }
            }
            return -1
        }?: -1
    }

    val shareUrl: LiveData<String>
        get() = shareUrlLiveData

    fun loadFeaturedVideos(placementType: PlacementType) {
        viewModelScope.launch {
            val videos = videosInteractor.loadVideos(
                locale = appLocale.normalizedLocale,
                placementType = placementType
            )
            Logger2.getInstance().debug("VideoPlaybackVM", "featured videos: $videos")
            relatedVideos = videos
            // Replaces the shown list outright, so ordering earlier applied by updateVideoList is
            // discarded.
            videoListLiveData.value = relatedVideos.filterNot { it.mediaId == currentMediaId }
        }
    }

    fun loadPlaylistVideos(playlist: Playlist) {
        viewModelScope.launch {
            val videos = videoListInteractor.fetchVideoList(playlist.url)
            Logger2.getInstance().debug("VideoPlaybackVM", "featured videos: $videos")
            // When valueIfAvailable yields null, relatedVideos becomes empty and the shown list is
            // cleared.
            relatedVideos = videos.valueIfAvailable() ?: emptyList()
            videoListLiveData.value = relatedVideos.filterNot { it.mediaId == currentMediaId }
        }
    }

    fun publishShareUrl() {
        // Emits nothing until playVideo has set a share URL.
        currentShareUrl?.let {
            shareUrlLiveData.value = it
        }
    }

    fun playVideo(videoUiModel: VideoUiModel) {
        val url = shareUrlProvider.buildVideoUrl(videoUiModel.playlistId, videoUiModel.mediaId)
        currentShareUrl = url
        currentVideo = videoUiModel
        startPlayback(videoUiModel, url)
        updateVideoList(videoUiModel.mediaId)
    }

    fun refreshVideoList() {
        // Reassigning the same value makes active observers receive the current list again.
        videoListLiveData.value = videoListLiveData.value
    }

    fun setPlaybackRate(playbackRate: Double){
        playbackState.playbackRate = playbackRate
    }
}
