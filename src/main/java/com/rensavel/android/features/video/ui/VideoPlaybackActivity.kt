/*
 * Hosts a full-screen video player with a recommended playlist and a banner ad below it. onCreate
 * picks a license key, creates the player view, wires player listeners and view-model observers,
 * then plays the video from the intent and loads either the intent's playlist or featured videos.
 * Player callbacks arrive through the listener interfaces this class implements, and several of
 * them feed values back into the view model. On large screens a configuration change rebuilds the
 * whole layout through setupContent, keeping the current video and the playlist scroll position.
 * On other screens the orientation is only passed to the player controller.
 */
package com.rensavel.android.features.video.ui

import app.analytics2.AdComScoreTracker
import app.analytics2.VideoAnalyticsListener
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.core.widget.NestedScrollView
import ads2.AdPresenter
import app.ui.binding2.VideoPlaybackBinding
import app.event.EventType
import app.event.ListIndexEvent
import app.event.MuteEvent
import app.event.QualityChangedEvent
import app.event.RateEvent
import app.event.SetupErrorEvent
import app.event.ToggleEvent
import ads.experiment.OverviewExperimentAdParams
import fullscreen.FullscreenLayoutDelegate
import app.license2.LicenseStorage
import listeners.AdMessageListener
import listeners.CompleteListener
import listeners.LevelsListener
import listeners.PlaybackRateListener
import listeners.QualityChangedListener
import listeners.VisualQualityListener
import app.serialization.CountryResolver
import app.di4.AdvancedLocationManager
import partner.PartnerMatcher
import app.video.playback.FullscreenController
import app.video.playback.ScrollHelper
import app.video.playback.VideoPlaybackViewModel
import app.video.playback.VideoPlaylistAdapter
import app.video.playback.VideoPlaylistViewModelFactory
import app.video.VideoPlayerIdResolver
import app.video.VideoPlayerMode
import app.analytics3.RemoteConfigManager
import util.isLargeScreen
import util.observeNonNull
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate
import com.jwplayer.pub.view.JWPlayerView
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.common.configuration.model.VideosConfig
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.ads.model.AdViewSize
import com.rensavel.android.features.video.model.PlacementType
import com.rensavel.android.features.video.model.Playlist
import com.rensavel.android.features.video.model.Video
import com.rensavel.android.features.video.model.VideoUiModel
import com.rensavel.android.features.video.model.toVideoUiModel
import com.rensavel.android.features.videogallery.model.ClickVideoDetails
import com.jwplayer.pub.api.a_2
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Registers itself with the player controller as the target of k(EventType, this) for each
 * listener interface it implements.
 */
class VideoPlaybackActivity : DaggerAppCompatActivity(), QualityChangedListener,
    AdMessageListener, CompleteListener,
    PlaybackRateListener, VisualQualityListener, LevelsListener {

    @Inject
    lateinit var videoPlaybackVMFactory: VideoPlaylistViewModelFactory
    @Inject
    lateinit var advancedLocationManager: AdvancedLocationManager
    @Inject
    lateinit var adPresenter: AdPresenter
    @Inject
    lateinit var videoCallbackListener: VideoAnalyticsListener
    @Inject
    lateinit var videoAdCallbackListener: AdComScoreTracker

    @Inject
    lateinit var appLocale: CountryResolver

    @Inject
    lateinit var videoPartnerNameProvider: PartnerMatcher

    @Inject
    lateinit var remoteConfigInteractor: RemoteConfigManager

    @Inject
    lateinit var videoPlaylistScrollerUpdateUILogic: ScrollHelper

    @Inject
    lateinit var overviewTestAdParamsInteractor: OverviewExperimentAdParams

    /**
     * Built lazily by viewModels from the injected factory, so it must not be read before
     * injection has run in onCreate.
     */
    private val viewModel: VideoPlaybackViewModel by viewModels { videoPlaybackVMFactory }

    /**
     * Set only from the "__video_playlist" extra; when it stays null, onCreate loads featured
     * videos instead.
     */
    private var playlist: Playlist? = null
    private var playlistAdapter: VideoPlaylistAdapter? = null
    private var lastPosition = -1
    private var publisherAdView: PublisherAdViewLayout? = null
    private var videoAdContainer: ViewGroup? = null
    /**
     * Chooses which player ids are assigned in setPlayerIdFor and in the playlist click callback;
     * null assigns no player id and clears analyticsPlayerId.
     */
    private var placementType: PlacementType? = null

    lateinit var jwPlayerView: JWPlayerView
    private lateinit var binding: VideoPlaybackBinding

    /**
     * Replaced on each setupFullscreen call on large screens and shared by both fullscreen
     * delegates; its pending messages are dropped in onDestroy.
     */
    private var handler: Handler? = null

    /**
     * Created once and reused across layout rebuilds; setupControls moves its mute button into the
     * player's control bar.
     */
    private val customControls: VideoCustomControlsView by lazy { VideoCustomControlsView(this) }
    private val playerIdResolver: VideoPlayerIdResolver by lazy { VideoPlayerIdResolver() }

    /**
     * Enabled from the start, so every back press goes through handleBack rather than the default
     * finish.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    /**
     * French locale uses mmLicenseKey, any other uses twnLicenseKey; onCreate calls this before
     * the player view is constructed.
     */
    private fun loadLicense() {
        val videosConfig = remoteConfigInteractor.getConfigByKClass(VideosConfig::class)
        val licenseKey =
            if (appLocale.isFrench()) {
                videosConfig.mmLicenseKey
            } else {
                videosConfig.twnLicenseKey
            }
        LicenseStorage().setLicense(this, licenseKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBlackStatusBar()
        loadLicense()
        // Created before setupContent because setupContent and setupPlayerListeners both call into
        // the player view.
        jwPlayerView = JWPlayerView(this)

        setupPlayerListeners()
        observeViewModel()
        setupContent()

        // Controls and fullscreen are wired inside the callback passed to p, using the object it
        // supplies.
        jwPlayerView.p(this, this) { jwExoPlayer ->
            setupControls()
            setupFullscreen(jwExoPlayer)
        }

        // The safe cast yields null for a missing extra or another type, leaving placementType
        // null.
        val fragmentType = intent.getSerializableExtra("__video_category") as? PlacementType
        fragmentType?.let { type -> placementType = type }

        // If the extra exists but reads as null, the return leaves onCreate early, so the playlist
        // load, the keep-screen-on flag and the back callback are all skipped.
        if (intent.hasExtra("extra_video")) {
            val video = intent.getParcelableExtra<VideoUiModel>("extra_video") ?: return
            // The player id is set on the model before showVideo hands it to the view model.
            setPlayerIdFor(video)
            showVideo(video)
        }

        intent.getParcelableExtra<Playlist>("__video_playlist")?.let { videoPlaylist ->
            playlist = videoPlaylist
        }

        // A playlist from the intent takes priority; otherwise featured videos load for the
        // placement, defaulting to VIDEO_GALLERY.
        playlist?.let {
            viewModel.loadPlaylistVideos(it)
        } ?: viewModel.loadFeaturedVideos(placementType ?: PlacementType.VIDEO_GALLERY)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    /**
     * Inflates a fresh binding on every call, so views from a previous call are discarded; video
     * and scrollPosition are only passed on the large-screen configuration-change path.
     */
    private fun setupContent(video: VideoUiModel? = null, scrollPosition: VideoPosition? = null) {
        binding = VideoPlaybackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When n(this).f() is false, the existing player view is moved into the new layout's
        // player container.
        if (!jwPlayerView.n(this).f()) {
            restorePlayerView()
        }
        setupPlayerListeners()
        observeViewModel(scrollPosition)
        observePlayerHeight()
        // On a rebuild, the text is rebound for the current video and the list is refreshed so the
        // playlist observer fires into the new RecyclerView.
        video?.let {
            bindVideo(it)
            viewModel.refreshVideoList()
        }
    }


    private fun showVideo(video: VideoUiModel) {
        bindVideo(video)
        viewModel.playVideo(video)
    }

    private fun showPlaylist(videoList: List<Video>, scrollPosition: VideoPosition?) {
        binding.playlistLoadingView.visibility = View.GONE
        val recyclerView = binding.videoPlayList

        // The adapter is created once and survives layout rebuilds; the new RecyclerView after a
        // rebuild gets it through the null-adapter check below.
        if (playlistAdapter == null) {
            playlistAdapter = VideoPlaylistAdapter(viewModel.cacheConfig) { video, isNewVideo ->
                if (isNewVideo) {
                    video.analyticsPlayerId =
                        when (placementType) {
                            PlacementType.VIDEO_GALLERY ->
                                playerIdResolver.getLocalizedPlayerId(
                                    appLocale.isFrench(),
                                    VideoPlayerMode.VIDEO_GALLERY_RECOMMENDED,
                                )


                            PlacementType.OVERVIEW ->
                                playerIdResolver.getLocalizedPlayerId(
                                    appLocale.isFrench(),
                                    VideoPlayerMode.OVERVIEW_RECOMMENDED,
                                )


                            else -> null
                        }
                }
                showVideo(video.toVideoUiModel())
            }
            recyclerView.adapter = playlistAdapter
        }

        playlistAdapter?.also { playlistAdapter ->
            val isAdapterAlreadySet = recyclerView.adapter != null
            if (!isAdapterAlreadySet) {
                recyclerView.adapter = playlistAdapter
            }
            playlistAdapter.submitList(videoList.toList())
            val scrollView: NestedScrollView =
                findViewById<NestedScrollView>(R.id.video_player_nested_scroll_view)
            // Runs after each list submission, so the position captured before a rebuild is
            // reapplied once the new list arrives.
            scrollToPosition(scrollPosition, scrollView)
        }
    }

    private fun bindVideo(video: VideoUiModel) {
        binding.videoTitle.text = video.title
        binding.videoDescription.text = video.description
        // Hidden for null, empty or whitespace-only descriptions so no blank gap remains.
        binding.videoDescription.visibility =
            if (!video.description.isNullOrBlank()) View.VISIBLE else View.GONE
        // Partner matching and the analytics model are updated on every bind, including bindings
        // made during layout rebuilds.
        videoPartnerNameProvider.matchPartner(video.tags)
        videoCallbackListener.setVideoUiModel(video)
    }

    /**
     * Keeps the ad container's height equal to the presenter's reported height; in large-screen
     * portrait the top padding is added twice, e.g. 250 with paddingTop 16 gives 282.
     */
    private fun observePlayerHeight() {
        publisherAdView = binding.publisherAdView
        videoAdContainer = binding.videoAd

        adPresenter.heightData.observe(this) { playerHeight ->
            val heightWithPadding = if (resources.isLargeScreen() && !isLandscape()) {
                playerHeight + binding.videoAd.paddingTop * 2
            } else {
                playerHeight
            }
            videoAdContainer?.layoutParams?.height = heightWithPadding
        }
    }

    private fun updateLeaderboardAd() {
        // The refresh is skipped entirely when there is no ad view or no current location.
        val adView = publisherAdView ?: return
        val location = advancedLocationManager.currentLocation ?: return
        val isLeaderboard = resources.getBoolean(R.bool.video_playback_should_show_leaderboard_ad_on_landscape)

        val params = overviewTestAdParamsInteractor.getAdParams("2")

        // Posted to the container's queue, so nothing is refreshed when videoAdContainer is null.
        videoAdContainer?.post {
            // A leaderboard is used only on large screens where the resource flag is true; every
            // other case uses a banner.
            val size = if (resources.isLargeScreen() && isLeaderboard)
                AdViewSize.LEADERBOARD
            else
                AdViewSize.BANNER

            adPresenter.refreshAd(
                adView,
                location,
                AdProduct.Videos,
                size,
                windowManager,
                params,
            )
        }
    }


    /**
     * A view can have only one parent, so it is detached first; this is used after a layout
     * rebuild and when the fullscreen dialog closes.
     */
    private fun restorePlayerView() {
        val parent = jwPlayerView.parent as? ViewGroup
        parent?.removeView(jwPlayerView)
        binding.videoPlayer.addView(jwPlayerView)
    }

    /**
     * With a saved position the helper scrolls to that playlist item; without one it falls back to
     * M(0, 0) on the scroll view.
     */
    private fun scrollToPosition(scrollPosition: VideoPosition?, scrollView: NestedScrollView?) {
        scrollPosition?.let { pos ->
            videoPlaylistScrollerUpdateUILogic.scrollToPlaylistItem(pos.index, scrollView, binding.videoPlayList)
        } ?: scrollView?.M(0, 0)
    }

    /**
     * Only gallery and overview placements receive a localized player id; any other placement
     * leaves the video's playerId unchanged.
     */
    private fun setPlayerIdFor(video: VideoUiModel) {
        when (placementType) {
            PlacementType.VIDEO_GALLERY -> video.playerId =
                playerIdResolver.getLocalizedPlayerId(
                    appLocale.isFrench(),
                    VideoPlayerMode.VIDEO_GALLERY,
                )

            PlacementType.OVERVIEW -> video.playerId =
                playerIdResolver.getLocalizedPlayerId(
                    appLocale.isFrench(),
                    VideoPlayerMode.OVERVIEW,
                )

            else -> {}
        }
    }

    private fun setBlackStatusBar() {
        window.statusBarColor = Color.BLACK
    }

    /**
     * Runs inside the callback passed to p, so the player's control bar container is looked up
     * only after that point.
     */
    private fun setupControls() {
        val muteButton = customControls.findViewById<ImageView>(R.id.mute_button)
        val shareBtn = customControls.findViewById<ImageView>(R.id.share_btn)
        val controlbarRightContainer = jwPlayerView.findViewById<LinearLayout>(R.id.controlbar_right_container)
        muteButton?.setOnClickListener {
            val jwPlayerViewController = jwPlayerView.n(this)
            // Sets a() to the negation of e(), then reports the new e() to the view model and
            // shows ic_volume_off while it is true.
            jwPlayerViewController.a(!jwPlayerViewController.e())
            viewModel.setMute(jwPlayerViewController.e())
            if (jwPlayerViewController.e()) {
                (it as ImageView).setImageResource(R.drawable.ic_volume_off)
            } else {
                (it as ImageView).setImageResource(R.drawable.ic_volume_up)
            }
        }
        // The button must leave customControls before it can be added at index 0 of the control
        // bar's right container.
        customControls.removeView(muteButton)
        controlbarRightContainer.addView(muteButton, 0)

        shareBtn.setOnClickListener { viewModel.publishShareUrl() }
        customControls.findViewById<ImageView>(R.id.close_button).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        jwPlayerView.addView(customControls)
        // Control-bar toggle events then drive customControls' visibility in onControlBarToggle.
        jwPlayerView.n(this).k(EventType.CONTROLBAR_VISIBILITY, this)

        registerQualityListeners()
    }

    /**
     * scrollPosition is captured by the observer, so every later list emission scrolls back to
     * that same position.
     */
    private fun observeViewModel(scrollPosition: VideoPosition? = null) {
        observeNonNull(viewModel.videoList, this) { videos ->
            showPlaylist(videos, scrollPosition)
        }

        // Each emission is handed to g, then the stored playbackRate is passed to b.
        observeNonNull(viewModel.shareEvents, this) { playerConfig ->
            jwPlayerView.n(this).g(playerConfig)
            jwPlayerView.n(this).b(viewModel.playbackRate)
        }

        observeNonNull(viewModel.shareUrl, this) { shareUrl ->
            ShareCompat.IntentBuilder(this)
                .setType("text/plain")
                .setText(shareUrl)
                .startChooser()
        }
    }

    private fun registerQualityListeners() {
        val controller = jwPlayerView.n(this)
        controller.k(EventType.VISUAL_QUALITY, this)
        controller.k(EventType.LEVELS, this)
    }

    /**
     * Both analytics trackers register on the same controller before the activity subscribes to
     * fullscreen, completion and rate events.
     */
    private fun setupPlayerListeners() {
        val playerViewController = jwPlayerView.n(this)
        videoCallbackListener.registerListeners(playerViewController)
        videoAdCallbackListener.registerListeners(playerViewController)
        playerViewController.k(EventType.FULLSCREEN, this)
        playerViewController.k(EventType.COMPLETE, this)
        playerViewController.k(EventType.PLAYBACK_RATE_CHANGED, this)
    }

    private fun setupFullscreen(jwExoPlayer: a_2) {
        // Only large screens get a custom fullscreen controller; the old handler's queue is
        // cleared before it is replaced.
        if (resources.isLargeScreen()) {
            handler?.removeCallbacksAndMessages(null)
            handler = Handler(mainLooper)

            val dialogContent = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
                // Returns true for every key, so all key events in the dialog are consumed; only
                // back on ACTION_UP dismisses it.
                setOnKeyListener { dialogInterface, keyCode, keyEvent ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                        dialogInterface.dismiss()
                    }
                    true
                }
                // On dismissal the player view is moved back into the layout and d(false, false)
                // is called on the controller.
                setOnDismissListener {
                    restorePlayerView()
                    jwPlayerView.n(this@VideoPlaybackActivity).d(false, false)
                }
            }

            // All three delegates share one handler and the activity lifecycle.
            jwExoPlayer.c(
                FullscreenController(
                    FullscreenLayoutDelegate(jwPlayerView, dialogContent),
                    DeviceOrientationDelegate(this, lifecycle, handler!!),
                    SystemUiDelegate(this, lifecycle, handler!!, window.decorView),
                )
            )
        }
    }

    /**
     * Returns the index of the first playlist child, in adapter order, for which
     * getLocalVisibleRect reports a visible part, e.g. children 0 and 1 scrolled off and 2 on
     * screen gives 2; the default is 0 when nothing matches or there is no adapter.
     */
    private fun findVisiblePosition(): VideoPosition {
        val scrollView = findViewById<NestedScrollView>(R.id.video_player_nested_scroll_view)
        val previewRect = Rect()
        scrollView.getHitRect(previewRect)
        var pos = 0
        playlistAdapter?.let { adapter ->
            for (index in 0..(adapter.itemCount - 1)) {
                if (binding.videoPlayList.getChildAt(index).getLocalVisibleRect(previewRect)) {
                    pos = index
                    break
                }
            }
            return VideoPosition(pos)
        }
        return VideoPosition(pos)
    }

    private fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * When n(this).f() is true, d(false, true) is called and the activity stays open; otherwise it
     * finishes.
     */
    fun handleBack() {
        if (jwPlayerView.n(this).f()) {
            jwPlayerView.n(this).d(false, true)
        } else {
            finish()
        }
    }

    override fun onQualityChanged(event: QualityChangedEvent?) {
        // Only manual selections are stored; automatic quality changes are ignored.
        if (event != null && event.mode === QualityChangedEvent.SelectionMode.MANUAL) {
            viewModel.setPlaybackQuality(event.qualityLevel)
        }
    }

    override fun onControlBarToggle(event: ToggleEvent?) {
        if (event != null) {
            customControls.visibility = if (event.enabled) View.VISIBLE else View.GONE
            customControls.invalidate()
        }
    }

    /**
     * Plays the playlist's first video; nothing happens before the playlist has been shown.
     */
    override fun onComplete(event: SetupErrorEvent?) {
        playlistAdapter?.playFirstVideo()
    }

    override fun onLevels(event: ListIndexEvent?) {
        event?.let {
            // A result of -1 means no matching entry, so the player's current quality is kept.
            val newIndex = viewModel.findQualityIndex(it.entries)
            if (newIndex > -1) {
                val qualityController = it.qualityController
                qualityController.setCurrentQuality(newIndex)
            }
        }
    }

    /**
     * When not muted, the ad is refreshed and the close button is shown; when muted, the button is
     * hidden.
     */
    override fun onMute(event: MuteEvent?) {
        event?.let { muteEvent ->
            if (!muteEvent.muted) {
                updateLeaderboardAd()
            }

            customControls.findViewById<View>(R.id.close_button).apply {
                visibility = if (!muteEvent.muted) View.VISIBLE else View.GONE
                invalidate()
            }
        }
    }

    override fun onPlaybackRate(event: RateEvent?) {
        event?.also {
            // The stored rate is reapplied through b whenever shareEvents emits.
            viewModel.setPlaybackRate(it.rate)
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The visible position must be read before setupContent replaces the layout it measures.
        val scrollPosition = if (resources.isLargeScreen()) findVisiblePosition() else null

        when {
            !resources.isLargeScreen() -> {
                // On non-large screens, landscape passes d(true, true) and any other orientation
                // passes d(false, true); the layout itself is kept.
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    jwPlayerView.n(this).d(true, true)
                } else {
                    jwPlayerView.n(this).d(false, true)
                }
            }

            else -> {
                // Large screens rebuild the layout with the current video and saved position, then
                // refresh the ad for the new size.
                setupContent(viewModel.getCurrentVideo(), scrollPosition)
                updateLeaderboardAd()
            }
        }
    }

    override fun onDestroy() {
        // Drops messages posted by the fullscreen delegates so they cannot run after the activity
        // is destroyed.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground requests a fresh ad.
        updateLeaderboardAd()
    }

    companion object Launcher {
        private val TAG = VideoPlaybackActivity::class.java.name

        /**
         * Writes the extras that onCreate reads under the same keys; the playlist extra is added
         * only when one is given.
         */
        fun start(
            startingActivity: Activity,
            clickVideoDetails: ClickVideoDetails,
            placementType: PlacementType,
        ) {
            val intent = Intent(startingActivity, VideoPlaybackActivity::class.java)
            intent.putExtra("extra_video", clickVideoDetails.video.toVideoUiModel())
            intent.putExtra("__video_category", placementType)
            clickVideoDetails.specificPlaylistToDisplay?.let { playList ->
                intent.putExtra("__video_playlist", playList)
            }
            startingActivity.startActivity(intent)
        }
    }
}
