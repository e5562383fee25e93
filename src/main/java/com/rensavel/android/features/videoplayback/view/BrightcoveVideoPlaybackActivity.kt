/*
 * Hosts the full-screen video player screen built on the Brightcove player SDK, with a
 * related-video playlist, a share action and a banner ad below the player. onCreate reads the
 * video and list extras, wires the media controller and playlist, binds the
 * VideoPlaybackViewModel's LiveData, and starts the first load. Each load goes model →
 * viewModel.loadVideo → onVideoLoaded, which records the current model and Video and hands the
 * Video back to the ViewModel. Player events come back through playbackEvent into onEvent, which
 * keeps pause, resume, ad and completion tracking consistent via shared flags. Orientation changes
 * re-apply constraint sets, window flags and the ad.
 */
package com.rensavel.android.features.videoplayback.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ShareCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import be.VideoPlaybackViewModel
import be.BrightcoveViewModelFactory
import c6.AdEligibility
import c6.AdLoader
import ch.MappingPipeline
import ch.DefaultMappingPipeline
import ch.MapperFactory
import com.brightcove.player.appcompat.BrightcovePlayerActivity
import com.brightcove.player.event.Event
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ads.model.AdViewSize
import com.rensavel.android.common.util.UiUtils
import com.rensavel.android.features.media.model.VideoModel
import com.rensavel.weathereyeandroid.core.setting.IConfiguration
import com.rensavel.weathereyeandroid.core.ui.PublisherAdViewLayout
import com.rensavel.weathereyeandroid.unified.view.TWNBrightcoveExoPlayerVideoView
import ae.PlaylistAdapter
import dh.Logs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import l7.DeviceUtils
import com.rensavel.android.features.videoplayback.view.ShareUrlHandler
import oh.ProductType
import ri.DataMapsFactory
import uj.ActivityInjector
import vh.LocationRepository
import vh.WeatherUtils
import zd.PlaybackTracker
import zd.VideoPlayerOrientationListener
import j7.ScreenTracker
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject

/**
 * The activity itself receives the player's completion callback, registered in setupPlayer, so
 * onCompletion runs when playback ends.
 */
class BrightcoveVideoPlaybackActivity : BrightcovePlayerActivity(), MediaPlayer.OnCompletionListener {
    /**
     * True once a pause with a positive playhead has been reported and no play has followed; it
     * stops duplicate onPaused reports and makes the next didPlay report onResumed. It is reset
     * when the current model changes.
     */
    private var pauseTracked = false
    /**
     * Set in onCreate when the saved state says the video was not playing; the next didPlay pauses
     * through the ViewModel once and clears it, so a paused video stays paused after recreation.
     */
    private var restorePaused = false
    /**
     * The model last accepted by setCurrentVideo; compared by equals to detect a real change of
     * video, and its shareUrl feeds ad targeting.
     */
    private var currentModel: VideoModel? = null
    private var currentVideo: Video? = null
    private var progressView: View? = null
    private var publisherId: String? = null
    /**
     * Set when the ViewModel pushes a new model and cleared by the next adError or adCompleted
     * event, so only the first ad event after a switch is reported as belonging to a new video.
     */
    private var isNewVideo = false

    private var mediaController: BrightcoveMediaController? = null
    @Inject
    lateinit var playbackTracker: PlaybackTracker

    private lateinit var playListAdapter: PlaylistAdapter

    @Inject
    lateinit var advancedLocationManager: LocationRepository

    private lateinit var viewModel: VideoPlaybackViewModel

    @Inject
    lateinit var navigationTracker: ScreenTracker

    @Inject
    lateinit var mConfiguration: IConfiguration

    @Inject
    lateinit var mapperFactory: MapperFactory

    @Inject
    lateinit var brightcoveViewModelFactory: BrightcoveViewModelFactory

    @Inject
    lateinit var adPresenter: AdLoader

    @Inject
    lateinit var videoPlayerOrientationListener: VideoPlayerOrientationListener

    @Inject
    lateinit var uiUtils: UiUtils

    /**
     * Built in onCreate from the DataMapsFactory config for the video type.
     */
    private var mappingPipeline: MappingPipeline? = null
    private lateinit var mToolBar: Toolbar

    private lateinit var productType: String

    /**
     * Reads the player's view from BrightcovePlayerActivity on each access rather than caching it.
     */
    val videoView: BaseVideoView
        get() = getBaseVideoView()

    /**
     * Builds the controller from the custom layout, stores it in mediaController for
     * configureLayout, wires the fullscreen and mute buttons, and pads the control bar by the
     * right system inset. After setMediaController the chain continues on Unit, so the later also
     * blocks only run side effects.
     */
    private fun setupPlayer() = BrightcoveMediaController(videoView, R.layout.default_media_controller_mvp)
            .also { mediaController = it }
            .apply {
                brightcoveControlBar
                        ?.findViewById<ImageButton?>(R.id.fullscreen_button)
                        .let(::setupFullscreenButton)

                brightcoveControlBar
                        ?.findViewById<ImageButton?>(R.id.mute_button)
                        .let(::setupMuteButton)

                enterImmersiveUi()

                brightcoveControlBar
                        ?.setOnApplyWindowInsetsListener { v, insets ->
                            applyRightInset(v, insets)
                        }
            }
            .let { videoView.setMediaController(it) }
            .also { videoView.setOnCompletionListener(this) }
            .also {
                videoView.analytics.destination =
                        "bcsdk://Weather Network Video Playback MVP/com.rensavel.android.features.videoplayback.view"
            }
            .also {
                // A tapped playlist item loads that model and scrolls the page back to the top so
                // the player is visible.
                val videoPlayList = findViewById<RecyclerView>(R.id.video_play_list)

                videoPlayList.adapter = PlaylistAdapter { model ->
                    val scrollView = findViewById<NestedScrollView>(R.id.video_player_nested_scroll_view)
                    loadVideo(model)
                    scrollView.smoothScrollTo(0, 0)
                }
                        .also { playListAdapter = it }
            }
            .also {
                // Each Int the ad loader emits is used directly as the banner container's layout
                // height.
                adPresenter.hasHandler().observe(this, Observer(::updateBannerHeight))
            }

    private fun updateBannerHeight(height: Int) {
        findViewById<ViewGroup?>(R.id.video_player_banner_ad)
                .also { it?.layoutParams?.height = height }
    }

    /**
     * Must run after viewModel is assigned and after setupPlayer, because the playlist observer
     * uses playListAdapter and attach uses videoView.
     */
    private fun observeViewModel(videos: ArrayList<VideoModel>,
                                 videoType: String) = viewModel
            .apply {
                backgroundImage.observe(this@BrightcoveVideoPlaybackActivity,
                                        Observer(::updateBackground))
                actionBarVisible.observe(this@BrightcoveVideoPlaybackActivity,
                                         Observer(::onActionBarVisible))
                immersive.observe(this@BrightcoveVideoPlaybackActivity,
                                  Observer(::onImmersiveChanged))
                progressVisible.observe(this@BrightcoveVideoPlaybackActivity,
                                        Observer(::updateProgressVisibility))
                playlist.observe(this@BrightcoveVideoPlaybackActivity,
                          Observer { list -> playListAdapter.submitList(list) })
                title.observe(this@BrightcoveVideoPlaybackActivity,
                              Observer(::showVideoTitle))
                currentVideo.observe(this@BrightcoveVideoPlaybackActivity,
                              Observer(::onVideoModelChanged))
                // Each emission pairs a player event type with its Event, so onEvent can switch on
                // the type string.
                playbackEvent.observe(this@BrightcoveVideoPlaybackActivity,
                                      Observer { v: Pair<String, Event> -> onEvent(v.first, v.second) })

                // The share callback opens a system chooser with the URL as plain text; the menu
                // handler only asks the ViewModel for the URL.
                ShareUrlHandler.bind(shareUrl, this@BrightcoveVideoPlaybackActivity) { url ->
                    ShareCompat.IntentBuilder.from(this@BrightcoveVideoPlaybackActivity)
                            .setType("text/plain")
                            .setText(url)
                            .startChooser()
                }

                // The cast throws ClassCastException unless the layout's player view is a
                // TWNBrightcoveExoPlayerVideoView.
                attach(videoView as TWNBrightcoveExoPlayerVideoView, videos, videoType)
            }

    private fun updateBackground(resId: String)
            = findViewById<ImageView>(R.id.video_player_screen_background)
            .setImageResource(WeatherUtils.getBackgroundResource(this, resId))

    private fun updateProgressVisibility(visible: Boolean)
            = progressView
            ?.setVisibility(if (visible) View.VISIBLE else View.GONE)

    /**
     * Marks the switch as new before loading, so the first ad event of this video is reported with
     * isNewVideo true.
     */
    private fun onVideoModelChanged(model: VideoModel) {
        isNewVideo = true
        loadVideo(model)
    }

    private fun showActionBarIfHidden() {
        supportActionBar
            ?.takeUnless { it.isShowing }
            ?.show()
    }

    private fun hideActionBarIfShowing() {
        supportActionBar
            ?.takeIf { it.isShowing }
            ?.hide()
    }

    /**
     * Only changes the player's system UI flags in landscape; in portrait this does nothing.
     */
    private fun enterImmersiveUi() {
        if (isLandscape) {
            findViewById<View>(R.id.video_player).systemUiVisibility = SYSTEM_UI_NORMAL
        }
    }

    private fun exitImmersiveUi() {
        if (isLandscape) {
            findViewById<View>(R.id.video_player).systemUiVisibility = SYSTEM_UI_IMMERSIVE
        }
    }

    private fun onActionBarVisible(show: Boolean) = when (show) {
        true -> showActionBarIfHidden()
        else -> hideActionBarIfShowing()
    }

    private fun onImmersiveChanged(immersive: Boolean) = when (immersive) {
        true -> enterImmersiveUi()
        else -> exitImmersiveUi()
    }

    /**
     * Called on every configuration change. It re-applies the window flags as if the user had
     * rotated, then swaps the player's and controller's constraint sets between the portrait and
     * landscape layouts.
     */
    private fun configureLayout(orientation: Int) {
        applyFullscreenFlags(true)

        val videoPlayer = findViewById<ConstraintLayout>(R.id.video_player)

        val videoTitle = findViewById<TextView>(R.id.video_title)

        // In portrait the title under the player shows; in landscape it is made INVISIBLE rather
        // than GONE, so its space stays in the layout.
        uiUtils.applyConstraints(this,
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    videoTitle.setVisibility(View.VISIBLE)
                    R.layout.include_brightcove_video_player_port
                } else {
                    videoTitle.setVisibility(View.INVISIBLE)
                    R.layout.include_brightcove_video_player_land
                }, videoPlayer, ConstraintSet())

        // Exits early when the control bar or its inner constraint layout is missing, which also
        // keeps the later non-null assertion from failing.
        mediaController?.brightcoveControlBar
                ?.findViewById<ConstraintLayout?>(R.id.constraint_layout)
                ?: return
        // Hides the controller before its constraints are swapped, so it is not re-laid out while
        // showing.
        if (mediaController?.isShowing == true)
        mediaController?.hide()
        val controllerLayout = if (orientation == Configuration.ORIENTATION_PORTRAIT)
            R.layout.include_media_controller_port
        else
            R.layout.include_media_controller_land
        uiUtils.applyConstraints(
            this,
            controllerLayout,
            mediaController?.brightcoveControlBar?.findViewById<ConstraintLayout?>(R.id.constraint_layout)!!,
            ConstraintSet()
        )
        // Portrait clears the toolbar title and shows a close icon and the fullscreen button.
        // Landscape shows the video title with a back arrow and hides the fullscreen button, since
        // the screen is already full.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            supportActionBar?.title = ""
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white)
            mediaController?.brightcoveControlBar?.findViewById<ConstraintLayout?>(R.id.constraint_layout)
                ?.findViewById<ImageButton?>(R.id.fullscreen_button)?.setVisibility(View.VISIBLE)
        } else {
            supportActionBar?.title = viewModel.title.value
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            mediaController?.brightcoveControlBar?.findViewById<ConstraintLayout?>(R.id.constraint_layout)
                ?.findViewById<ImageButton?>(R.id.fullscreen_button)?.setVisibility(View.GONE)
        }
    }

    /**
     * Holds the subscriptions of in-flight video loads; it is cleared in onPause and onDestroy, so
     * a load still running at pause time never reaches onVideoLoaded.
     */
    private val disposables = CompositeDisposable()

    private fun loadVideo(model: VideoModel) {
        // The title is shown at once from the model, before the asynchronous load finishes; a null
        // title becomes an empty string.
        showVideoTitle(model.title ?: "")
        // Results are delivered on the main thread because onVideoLoaded touches views and
        // lifecycle state; errors are only logged.
        viewModel
                .loadVideo(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { video: Video? -> onVideoLoaded(model, video) },
                        { error -> logError(error) })
                .also(disposables::add)
    }

    private fun onVideoLoaded(model: VideoModel, video: Video?) {
        setCurrentVideo(model, video)
        updateVideoInViewModel()
    }

    /**
     * Pause and completion count only when the playhead is above zero, so a pause at position 0 is
     * not reported. For example, a pause at 0 is ignored, a pause at 5000 reports onPaused once,
     * and the next didPlay reports onResumed and resets the flag.
     */
    private fun onEvent(type: String,
                        event: Event) {
        when (type) {
            "didPlay" -> {
                if (pauseTracked)
                    playbackTracker.onResumed()
                pauseTracked = false
                if (restorePaused) {
                    viewModel.onPause()
                    restorePaused = false
                }
            }
            "didPause" -> {
                val playhead = event.getIntegerProperty("playheadPosition")
                if (!pauseTracked && playhead > 0) {
                    playbackTracker.onPaused()
                    pauseTracked = true
                }
            }
            "adError", "adCompleted" -> {
                // Both ad failure and ad completion report the ad event, then consume the
                // new-video flag.
                playbackTracker.onAdEvent(isNewVideo)
                isNewVideo = false
            }
            "completed" -> {
                val playhead = event.getIntegerProperty("playheadPosition")
                if (playhead > 0)
                    playbackTracker.onCompleted()
            }
            else -> Unit
        }
    }

    private fun updateVideoInViewModel() {
        // Nothing is pushed when setCurrentVideo produced no Video, for example when both the
        // loaded video and the model's videoUrl were null.
        val video = currentVideo ?: return

        viewModel.updateVideo(video)
    }

    /**
     * Returns without loading when either ad view is missing or no current location is known. In
     * landscape it hides the banner and stops, and the eligibility callback also refuses ads in
     * landscape.
     */
    private fun loadAd() {
        val bannerAd = findViewById<ViewGroup?>(R.id.video_player_banner_ad) ?: return
        val adView = findViewById<PublisherAdViewLayout?>(R.id.publisher_ad_view) ?: return

        if (isLandscape) {
            bannerAd.visibility = View.GONE
            return
        }

        val location = advancedLocationManager.current ?: return

        val customTargeting = mutableMapOf<String, String?>()
        // The share URL is URL-encoded as UTF-8 into the content_url targeting key; for instance
        // "a b" becomes "a+b". Without a model or shareUrl the map stays empty.
        currentModel?.shareUrl?.apply {
            try {
                val encodedContentUrl = URLEncoder.encode(this, StandardCharsets.UTF_8.name())
                customTargeting["content_url"] = encodedContentUrl
            } catch (e: UnsupportedEncodingException) {
                Logs.instance().error(TAG, "failed to encode description_url", e)
            }
        }
        // Tablets request the LEADERBOARD size and phones the BANNER size.
        val adViewSize = if (DeviceUtils.isTablet(resources))
            AdViewSize.LEADERBOARD
        else AdViewSize.BANNER

        adPresenter.load(adView,
                      location,
                      ProductType.Videos,
                      adViewSize,
                      windowManager,
                      customTargeting,
                      object : AdEligibility {
                          override fun shouldShowAd() : Boolean = (! isLandscape)
                      })
    }

    /**
     * Runs only when no model is set yet or the new one differs by equals. A null model leaves
     * currentModel unchanged but still updates currentVideo, and a repeated identical model
     * changes nothing, so a reload does not reset pause tracking.
     */
    private fun setCurrentVideo(model: VideoModel?,
                                video: Video?) {
        if (currentModel == null || currentModel != model) {
            if (null !== model) {
                currentModel = model
                playbackTracker.onVideoChanged(model)
            }
            // When the load returned null, a Video is built from the model's videoUrl; if that is
            // null too, currentVideo becomes null.
            currentVideo = video ?: model?.videoUrl?.let(Video::createVideo)
            pauseTracked = false
        }
    }

    private fun showVideoTitle(videoTitle: String) {
        if (isLandscape) {
            supportActionBar?.title = videoTitle
        }
        findViewById<TextView>(R.id.video_title).text = videoTitle
    }

    /**
     * Toggles first, then reads the new state, so the icon shows the state after the click:
     * volume-off when now muted.
     */
    private fun onMuteClicked(view: View)  {
        viewModel.toggleMute()

        if (viewModel.isMuted()) {
            view.setBackgroundResource(R.drawable.ic_volume_off)
        } else {
            view.setBackgroundResource(R.drawable.ic_volume_up)
        }
    }

    private val isLandscape
        get() = resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE

    private fun setupMuteButton(button: ImageButton?) {
        button?.setOnClickListener { v: View ->
            onMuteClicked(v)
        }
    }

    /**
     * Orientation following is enabled only if the listener can detect orientation; each
     * orientation it emits is then applied as the requested orientation.
     */
    private fun setupFullscreenButton(button: ImageButton?) {
        button?.setOnClickListener { v: View? ->
            onFullscreenClicked(v)
        }
        if (videoPlayerOrientationListener.canDetectOrientation()) {
            videoPlayerOrientationListener.enable()
            videoPlayerOrientationListener.orientation.observe(
                    this,
                    Observer(this::onOrientationChanged))
        } else {
            videoPlayerOrientationListener.disable()
        }
    }

    /**
     * Forces landscape: the sensor variant when the listener reports landscape as locked, so
     * either landscape side is allowed, otherwise fixed landscape.
     */
    private fun onFullscreenClicked(view: View?) {
        Logs.instance().debug(TAG,
                              "fullscreen button clicked")
        requestedOrientation = if (videoPlayerOrientationListener.isLandscapeLocked)
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun onOrientationChanged(orientation: Int) {
        Logs.instance().debug(TAG,
                              "Screen orientation Observe: $orientation")
        requestedOrientation = orientation
    }

    /**
     * fromUser decides whether portrait flags are restored. onCreate passes false, so a portrait
     * start leaves the window flags untouched, while configureLayout passes true and clears the
     * landscape no-limits layout.
     */
    private fun applyFullscreenFlags(fromUser: Boolean) {
        window.statusBarColor = Color.BLACK
        val decorView = window.decorView
        if (isLandscape) {
            // Hide the status bar in landscape mode.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            exitImmersiveUi()
        } else if (fromUser) {
            // Restore the window and system UI flags for portrait mode.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.clearFlags(SYSTEM_UI_NORMAL)
            window.clearFlags(SYSTEM_UI_IMMERSIVE)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            findViewById<View>(R.id.video_player).systemUiVisibility = SYSTEM_UI_NORMAL
        }
    }

    /**
     * The action bar starts hidden; the ViewModel's actionBarVisible value shows it later.
     */
    private fun setupToolbar() {
        mToolBar = findViewById<View>(R.id.toolbar)
                .let { toolbar -> toolbar as Toolbar }
                .also(::setSupportActionBar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayUseLogoEnabled(false)
            if (isLandscape) {
                setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            }
            hide()
        }

        mToolBar.setNavigationOnClickListener { v: View -> onNavigationClicked(v) }
        mToolBar.setOnApplyWindowInsetsListener { v, insets -> applyLeftInset(v, insets) }
        try {
            // Makes the toolbar title scroll as a marquee through its private title view.
            val titleTextViewField = mToolBar.javaClass.getDeclaredField("mTitleTextView")
            titleTextViewField.isAccessible = true
            val mTitleTextView = titleTextViewField[mToolBar] as TextView?
            if (mTitleTextView != null) {
                mTitleTextView.ellipsize = TextUtils.TruncateAt.MARQUEE
                mTitleTextView.isFocusable = true
                mTitleTextView.isFocusableInTouchMode = true
                mTitleTextView.requestFocus()
                mTitleTextView.setSingleLine(true)
                // The marquee only scrolls while the TextView is selected; a repeat limit of -1
                // makes it scroll without end.
                mTitleTextView.isSelected = true
                mTitleTextView.marqueeRepeatLimit = -1
            }
        } catch (e: NoSuchFieldException) {
            Logs.instance().error(TAG, e.message, e)
        } catch (e: IllegalAccessException) {
            Logs.instance().error(TAG, e.message, e)
        }
    }

    /**
     * In landscape, up navigation first returns to portrait instead of closing; only in portrait
     * does it finish the activity.
     */
    private fun onNavigationClicked(view: View?) {
        if (isLandscape) {
            requestedOrientation = if (videoPlayerOrientationListener.isLandscapeLocked)
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            finish()
        }
    }

    /**
     * Back follows the same rule as up navigation: in landscape it requests portrait (sensor
     * portrait when landscape is locked), and only in portrait does it run the default back
     * handling.
     */
    override fun onBackPressed() {
        if (isLandscape) {
            requestedOrientation = if (videoPlayerOrientationListener.isLandscapeLocked)
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
        }
    }

    /**
     * When playback ends, the player leaves full screen and the action bar is shown again.
     */
    override fun onCompletion(mp: MediaPlayer) {
        exitFullScreen()
        showActionBarIfHidden()
    }

    /**
     * The activity handles rotation itself here, so the layout is reconfigured and the ad
     * reloaded, which hides the banner in landscape.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configureLayout(newConfig.orientation)
        loadAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brightcove_video_player)

        // Injection must precede setupToolbar and setupPlayer, which use uiUtils, the orientation
        // listener and the ad loader.
        ActivityInjector.inject(this)

        progressView = findViewById<View?>(R.id.progress_view)

        setupToolbar()
        applyFullscreenFlags(false)

        // Either a video extra or a non-empty list is required: with neither, videos.first() below
        // throws NoSuchElementException.
        var videoModel: VideoModel? = intent.getParcelableExtra("video")
        val videos: ArrayList<VideoModel> = intent.getParcelableArrayListExtra("list")
                ?: arrayListOf()

        publisherId = videoModel?.publisherId

        // Without a videoType extra the type defaults to featured, which picks the DataMapsFactory
        // config.
        var videoType = intent.getStringExtra("videoType")
                ?: "featured"

        productType = intent.getStringExtra("productType") ?: "overview"
        val config = DataMapsFactory.create(videoType, mConfiguration)

        mappingPipeline = DefaultMappingPipeline(config.mapper,
                                                 config.assigner,
                                                 config.builder)

        setupPlayer()

        viewModel = ViewModelProvider(this, brightcoveViewModelFactory)
                .get(VideoPlaybackViewModel::class.java)
        observeViewModel(videos, videoType)

        // Tracking starts with the explicit video, or the first list entry when none was passed.
        playbackTracker.onVideoStart(videoModel ?: videos.first(), videos, productType)

        // No saved state, or a saved playing flag of true, gives false. A saved false gives true,
        // so the restored video is paused again on its first didPlay.
        restorePaused = ! (savedInstanceState?.getBoolean("arg:video_playing", true) ?: true)
        // A fresh start loads the chosen video here; after recreation no load is started here, and
        // later loads come from the currentVideo observer or playlist taps.
        if (savedInstanceState == null) {
            loadVideo(videoModel ?: videos.first())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clears pending loads and stops orientation events before the player is torn down.
     */
    override fun onDestroy() {
        disposables.clear()
        videoPlayerOrientationListener.disable()
        super.onDestroy()
    }

    /**
     * The share item records the share and asks the ViewModel for a URL; the chooser opens later
     * through the shareUrl binding.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_share -> {
            playbackTracker.onShare()
            viewModel.onShareRequested()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Clearing before viewModel.onPause drops any in-flight load result while the screen is not
     * visible.
     */
    override fun onPause() {
        disposables.clear()
        viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navigationTracker.trackScreen("videoPlayback", this)
        // Re-enters full screen when resuming in landscape, since leaving the screen may have
        // restored the normal UI.
        if (isLandscape) {
            enterFullScreen()
        }
        viewModel.onResume()
        loadAd()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves whether the player was playing; onCreate turns this into restorePaused.
        outState.putBoolean("arg:video_playing", videoView.isPlaying)
        outState.putString("productType", productType)
        super.onSaveInstanceState(outState)
    }

    fun getPublisherId(): String? {
        return publisherId
    }

    /**
     * Holds the intent factory plus helpers and flags shared by the activity.
     */
    companion object IntentBuilder {
        private val TAG: String = BrightcoveVideoPlaybackActivity::class.java.simpleName

        /**
         * Builds the launch intent with the extras onCreate reads. The list is copied into an
         * ArrayList so it can be stored as a parcelable array list.
         */
        @JvmStatic
        fun buildIntent(context: Context,
                        currentVideo: VideoModel,
                        nextVideos: List<VideoModel>,
                        videoPlaybackType: String,
                        productType: String
        ): Intent = Intent(context, BrightcoveVideoPlaybackActivity::class.java).apply {
            putExtra("video", currentVideo)
            putParcelableArrayListExtra("list", ArrayList(nextVideos))
            putExtra("videoType", videoPlaybackType)
            putExtra("productType", productType)
        }

        /**
         * Pads the left side by the larger of the current padding and the system inset, so
         * repeated inset passes do not add up. For example, padding 16 with inset 48 gives 48, and
         * a second pass stays at 48. The insets are returned unconsumed.
         */
        private fun applyLeftInset(view: View, insets: WindowInsets) = insets.apply {
            view.setPadding(maxOf(view.paddingLeft, insets.systemWindowInsetLeft),
                            view.paddingTop,
                            view.paddingRight,
                            view.paddingBottom)
        }

        /**
         * Mirror of applyLeftInset for the right edge, used by the media control bar.
         */
        private fun applyRightInset(view: View, insets: WindowInsets) = insets.apply {
            view.setPadding(view.paddingLeft,
                            view.paddingTop,
                            maxOf(view.paddingRight, insets.systemWindowInsetRight),
                            view.paddingBottom)
        }

        private fun logError(error: Throwable) {
            Logs.instance().error(TAG,
                                  "Error while fetching and playing video",
                                  error)
        }

        /**
         * Layout-only flags: content is laid out behind the status and navigation bars, but
         * neither bar is hidden.
         */
        const private val SYSTEM_UI_NORMAL = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        /**
         * Adds immersive mode and hides both the status and navigation bars on top of the layout
         * flags in SYSTEM_UI_NORMAL.
         */
        const private val SYSTEM_UI_IMMERSIVE = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

    }
}
