/*
 * Shows a weather map with a time slider, play/pause control, layer menu and ad banner, acting as
 * a thin view over MapPresenter. Dependencies are injected in onAttach, views are bound in
 * onViewCreated, and presenter LiveData is then observed with viewLifecycleOwner while taps and
 * slider moves are forwarded back to the presenter. The MapView gets its lifecycle calls by hand:
 * onCreate and onResume in setupMap, then onResume, onPause and onDestroy from the fragment's own
 * callbacks. updateDimensions fills the slider geometry fields that updateNowMarker reads, so it
 * must run before any seek position arrives. selectedLayerIndex links the highlighted menu entry
 * to the last layer chosen.
 */
package com.rensavel.android.features.maps.view

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.common.util.UiUtils
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.ads.model.AdViewSize
import com.rensavel.android.features.highwayconditions.view.HighwayConditionsActivity
import com.rensavel.android.features.home.view.HubActivityScreen
import com.rensavel.android.features.maps.model.MapLayer
import com.rensavel.weathereyeandroid.unified.fragments.FragmentScreen
import com.rensavel.weathereyeandroid.unified.ui.DiscreteSeekBar
import injection.Injector
import display.DisplayUtils
import sdk.SdkVersionProvider
import weathermap.MapPresenter
import javax.inject.Inject
import tracking.TrackingHelper
import ads.AdPresenter
import insets.WindowInsetsUtils
import org.greenrobot.eventbus.EventBus
import events.SettingsButtonEvent
import navigation.PageTracker
import logging.Logger
import screen.ScreenUtils
import debuglog.MapsLogger
import highway.HighwayConditionsPresenter
import analytics.ClickEventTracker

/**
 * Implements OnMapsSdkInitializedCallback so that setupMap can pass itself to
 * MapsInitializer.initialize and learn which renderer was granted.
 */
class MapFragment : FragmentScreen(), OnMapsSdkInitializedCallback {
    private var footerRoot: View? = null
    private var sliderBarBackground: View? = null
    private lateinit var backnavigation: ImageButton
    private lateinit var adWrapper: ViewGroup
    private lateinit var adViewLayout: PublisherAdViewLayout
    /**
     * Pixel geometry of the slider track, recomputed by updateDimensions and read by
     * updateNowMarker.
     */
    private var screenWidth: Int = 0
    private var seekPaddingStart: Int = 0
    private var seekPaddingEnd: Int = 0
    private var seekTrackWidth: Int = 0
    /**
     * Position of the highlighted entry in the layer popup menu, where 0 is radar and 1 is clouds,
     * so it must match the order of items in menu_map_layers.
     */
    private var selectedLayerIndex: Int = 0

    @Inject
    lateinit var rxNavigationTracker: PageTracker

    @Inject
    lateinit var mapPresenter: MapPresenter

    @Inject
    lateinit var highwayConditionsPresenter: HighwayConditionsPresenter

    @Inject
    lateinit var adPresenter: AdPresenter

    @Inject
    lateinit var clickEventNoCounter: ClickEventTracker

    @Inject
    lateinit var uiUtils: UiUtils

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var sdkVersionProvider: SdkVersionProvider

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var mapsRenderer: MapsInitializer.Renderer

    private lateinit var weatherMap: MapView
    private lateinit var seekBar: DiscreteSeekBar
    private lateinit var playPauseButton: FloatingActionButton
    private lateinit var centerToLocationButton: ImageButton
    private lateinit var layerSelectorButton: ImageButton
    private lateinit var iceRadarLabel: TextView
    private lateinit var snowRadarLabel: TextView
    private lateinit var attribution: ImageView
    private lateinit var mapFeedback: ImageView
    private lateinit var nowMarker: TextView
    private lateinit var legend: ViewGroup
    private lateinit var footer: ConstraintLayout
    private lateinit var errorSnackbar: Snackbar

    override fun getPageTracker(): PageTracker = rxNavigationTracker

    override fun getScreenName(): String = "maps"

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before onViewCreated
        // and every later callback use them.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Screen width changes on rotation, so the track width is recomputed and the marker is
        // re-placed at the current position, or at 0 if none has been published yet.
        updateDimensions()
        val currentPosition = mapPresenter.seekPosition.value ?: 0
        updateNowMarker(currentPosition)
        // The ad is requested again because ScreenUtils.isLargeScreen can give a different answer,
        // and so a different ad size, after the change.
        loadAd()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.map_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The holder is optional in the layout; when it is present its height is set to the status
        // bar inset.
        view.findViewById<View?>(R.id.status_bar_holder)?.let { statusBarHolder ->
            statusBarHolder.layoutParams.height = WindowInsetsUtils.statusBarHeight(view.context)
        }
        backnavigation = view.findViewById(R.id.btn_exit)
        playPauseButton = view.findViewById(R.id.btn_play_pause)
        centerToLocationButton = view.findViewById(R.id.btn_map_location_pin)
        layerSelectorButton = view.findViewById(R.id.btn_map_layer_selector)
        seekBar = view.findViewById(R.id.sb_map_control_slider)
        attribution = view.findViewById(R.id.map_layer_attribution)
        mapFeedback = view.findViewById(R.id.map_feedback)
        adWrapper = view.findViewById(R.id.publisher_ad_view_wrapper)
        adViewLayout = view.findViewById(R.id.publisher_ad_view)
        weatherMap = view.findViewById(R.id.weather_map)
        iceRadarLabel = view.findViewById(R.id.txt_ice)
        snowRadarLabel = view.findViewById(R.id.txt_snow)
        nowMarker = view.findViewById(R.id.now_marker)
        legend = view.findViewById(R.id.iv_map_control_radar_legend)
        footer = view.findViewById(R.id.footer)
        footerRoot = view.findViewById(R.id.footer_root)
        sliderBarBackground = view.findViewById(R.id.slider_bar_background)
        // Starts as an empty snackbar so that dismiss in onDestroy and in the error observer
        // always has an instance to act on.
        errorSnackbar = uiUtils.createSnackbar(
            view.findViewById<View>(R.id.snackbar_anchor),
            ""
        )

        // Runs before the observers are registered so the first seekPosition value is placed using
        // real padding and track width.
        updateDimensions()

        setupPlayPause()
        setupSeekBar()
        setupClickListeners()
        setupMap(view)
        observeSeekPosition()
        observeOverlays()
        observeFeedbackVisibility()
        observeErrorMessages()
        clearHubState()
        // The ad wrapper takes whatever height the ad presenter publishes.
        adPresenter.adHeight.observe(viewLifecycleOwner) { height ->
            adWrapper.layoutParams.height = height
        }

        // Starts selected; the camera move listener set in setupMap clears it.
        centerToLocationButton.isSelected = true
    }

    override fun onResume() {
        super.onResume()
        onScreenResumed()
        weatherMap.onResume()
        loadAd()
    }

    override fun onPause() {
        // The map is paused before the presenter is told and before super.onPause.
        weatherMap.onPause()
        mapPresenter.onPaused()
        super.onPause()
    }

    override fun onDestroy() {
        // The snackbar is dismissed first so it is not left showing after the fragment is
        // destroyed.
        errorSnackbar.dismiss()
        weatherMap.onDestroy()
        super.onDestroy()
    }

    /**
     * Logs and tracks a page for the renderer the Maps SDK reports in response to the request made
     * in setupMap.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> {
                MapsLogger.log(this, "The latest version of the renderer is used.")
                getPageTracker().trackPage("radarMapLatestRenderer")
            }

            MapsInitializer.Renderer.LEGACY -> {
                MapsLogger.log(this, "The legacy version of the renderer is used.")
                getPageTracker().trackPage("radarMapLegacyRenderer")
            }
        }
    }

    private fun updateDimensions() {
        // Uses the system display width, not the fragment's own width. Example: 1080 px wide with
        // paddings of 48 and 48 gives a track of 984 px.
        screenWidth = Resources.getSystem().displayMetrics.widthPixels
        seekPaddingStart = resources.getDimensionPixelSize(R.dimen.map_seek_bar_padding_start)
        seekPaddingEnd = resources.getDimensionPixelSize(R.dimen.map_seek_bar_padding_end)
        seekTrackWidth = screenWidth - seekPaddingStart - seekPaddingEnd
    }

    private fun clearHubState() {
        (activity as? HubActivityScreen)?.setHubState(null)
    }

    private fun setupClickListeners() {
        // Reads the flag written by newInstance; missing arguments count as false, which hides the
        // back button.
        val enableNavigation = arguments?.getBoolean("ARG:ENABLE_NAVIGATION") ?: false
        backnavigation.visibility = if (enableNavigation) View.VISIBLE else View.GONE

        backnavigation.setOnClickListener {
            // Back navigation is handled by posting SettingsButtonEvent on the event bus rather
            // than by the fragment itself.
            eventBus.post(SettingsButtonEvent())
        }

        centerToLocationButton.setOnClickListener { btn ->
            btn.isSelected = true
            mapPresenter.centerOnLocation()
        }

        selectedLayerIndex = 0
        layerSelectorButton.setOnClickListener { btn ->
            val ctx = context ?: return@setOnClickListener
            val themedContext =
                ContextThemeWrapper(ctx, R.style.Theme_Twn)
            val popupMenu =
                uiUtils.createPopupMenu(themedContext, btn, Gravity.END)
            btn.isSelected = true
            // setForceShowIcon exists only from API 29 (Q), so it is called only when the version
            // check passes.
            if (sdkVersionProvider.isAtLeast(Build.VERSION_CODES.Q)) {
                popupMenu.setForceShowIcon(true)
            }
            popupMenu.menuInflater.inflate(R.menu.menu_map_layers, popupMenu.menu)

            // The highway item's visibility changes only when a location is known; it is then
            // shown only on non-tablets where the highway presenter reports availability for that
            // location.
            mapPresenter.currentLocation?.let { location ->
                popupMenu.menu.findItem(R.id.map_menu_highway_conditions)?.let {
                    it.isVisible =
                        !uiUtils.isTablet(ctx) &&
                                highwayConditionsPresenter.isAvailable(
                                    location
                                )
                }
            }

            // The entry at selectedLayerIndex is highlighted by giving its whole title a colour
            // span.
            val initiallySelectedMenuItem = popupMenu.menu.getItem(selectedLayerIndex)
            val spannableMenuItem = SpannableString(initiallySelectedMenuItem.title)
            spannableMenuItem.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        ctx,
                        R.color.menu_selected
                    )
                ),
                0,
                spannableMenuItem.length,
                0
            )
            initiallySelectedMenuItem.title = spannableMenuItem

            // Choosing the entry that is already highlighted returns false and does nothing; any
            // other entry goes to onLayerMenuItemSelected.
            popupMenu.setOnMenuItemClickListener { menuItem ->
                if (initiallySelectedMenuItem.itemId == menuItem.itemId) {
                    return@setOnMenuItemClickListener false
                }
                onLayerMenuItemSelected(menuItem.itemId)
                true
            }
            // Clears the selected state that was set when the menu opened.
            popupMenu.setOnDismissListener { btn.isSelected = false }
            popupMenu.show()
            clickEventNoCounter.trackEvent("mapsLayersView", "maps")
            mapPresenter.onLayerMenuOpened()
        }
    }

    private fun onLayerMenuItemSelected(menuItemId: Int) {
        when (menuItemId) {
            // Opening highway conditions leaves selectedLayerIndex alone, so the highlight stays
            // on the current map layer; with no location nothing starts.
            R.id.map_menu_highway_conditions -> {
                clickEventNoCounter.trackEvent("maps | prototypeHighwayConditions", "maps")
                mapPresenter.currentLocation?.let { location ->
                    startActivity(HighwayConditionsActivity.createIntent(requireContext(), location))
                }
            }

            R.id.map_menu_radar -> {
                // These indices must stay in step with the menu item order used by getItem in the
                // click listener.
                selectedLayerIndex = 0
                mapPresenter.setLayer(MapLayer.RADAR)
            }

            R.id.map_menu_clouds -> {
                selectedLayerIndex = 1
                mapPresenter.setLayer(MapLayer.CLOUDS)
            }
        }
    }

    private fun observeErrorMessages() {
        mapPresenter.errorMessages.observe(viewLifecycleOwner) { message ->
            if (message.isNotEmpty()) {
                if (view != null) {
                    // A new snackbar is built on the current view's anchor for each message,
                    // replacing the one held in the field.
                    errorSnackbar = uiUtils.createSnackbar(
                        requireView().findViewById<View>(R.id.snackbar_anchor),
                        ""
                    )
                }
                errorSnackbar.setText(message)
                errorSnackbar.show()
                // The footer stays hidden for as long as an error is showing.
                footer.visibility = View.INVISIBLE
            } else {
                errorSnackbar.dismiss()
                footer.visibility = View.VISIBLE
            }
        }
    }

    private fun observeFeedbackVisibility() {
        mapPresenter.feedbackVisibility.observe(viewLifecycleOwner) { visible ->
            mapFeedback.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun observeOverlays() {
        mapPresenter.attribution.observe(viewLifecycleOwner) { drawable ->
            attribution.setImageDrawable(drawable)
        }

        mapPresenter.snowRadarIcon.observe(viewLifecycleOwner) { drawable ->
            snowRadarLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        }

        mapPresenter.iceLabel.observe(viewLifecycleOwner) { text ->
            iceRadarLabel.text = text
        }

        // INVISIBLE keeps the layout space of the attribution and legend, while the feedback icon
        // above uses GONE and frees its space.
        mapPresenter.attributionVisible.observe(viewLifecycleOwner) { visible ->
            attribution.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        mapPresenter.legendVisible.observe(viewLifecycleOwner) { visible ->
            legend.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun observeSeekPosition() {
        // Each published position moves the now marker along the slider track.
        mapPresenter.seekPosition.observe(viewLifecycleOwner) { position ->
            updateNowMarker(position)
        }
    }

    private fun setupPlayPause() {
        playPauseButton.setOnClickListener {
            mapPresenter.togglePlayPause()
        }

        // Shows a pause icon while playing and a play icon otherwise.
        mapPresenter.isPlaying.observe(viewLifecycleOwner) { playing ->
            playPauseButton.setImageResource(
                if (playing) R.drawable.ic_fab_pause_24dp
                else R.drawable.ic_fab_play_24dp
            )
        }
    }

    private fun setupSeekBar() {
        mapPresenter.seekMax.observe(viewLifecycleOwner) { max ->
            seekBar.max = max
        }

        mapPresenter.seekProgress.observe(viewLifecycleOwner) { progress ->
            seekBar.progress = progress
        }

        mapPresenter.seekMarkerText.observe(viewLifecycleOwner) { text ->
            seekBar.setMarkerText(text)
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every progress change is forwarded, including those set by the seekProgress
                // observer above, because fromUser is not checked.
                mapPresenter.onSeekChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mapPresenter.onSeekStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // No action needed
            }
        })
    }

    private fun setupMap(view: View) {
        // A null bundle means no saved map state is restored; onResume follows at once so the map
        // is active before onResume of the fragment runs.
        weatherMap.onCreate(null)
        weatherMap.onResume()

        view.findViewById<View>(R.id.btn_map_theme).setOnClickListener {
            mapPresenter.toggleTheme()
        }

        // The map starts on RADAR, which matches the default selectedLayerIndex of 0.
        val selectedLayer = MapLayer.RADAR

        // Any exception during setup is logged under TAG and otherwise dropped, leaving the screen
        // without an attached map.
        try {
            context?.let {
                MapsInitializer.initialize(
                    it,
                    mapsRenderer,
                    this
                )
            }
            mapPresenter.setInitialLayer(selectedLayer)
            // When the map is ready, and only if the fragment still has an activity, padding is
            // applied and the map is handed to the presenter on the UI thread.
            weatherMap.getMapAsync { googleMap ->
                activity?.let {
                    it.runOnUiThread {
                        applyMapPadding(googleMap)
                        mapPresenter.attachMap(googleMap, ScreenUtils.isTablet(resources))
                        // Any camera movement clears the selected state of the location button.
                        googleMap.setOnCameraMoveListener {
                            centerToLocationButton.isSelected = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.getInstance()
                .error(TAG, "Error occurred while initializing the MapView. ", e)
        }
    }

    private fun applyMapPadding(googleMap: GoogleMap) {
        // Returns without setting padding if the context, footer root or slider background is
        // missing; heights are read as laid out at this moment, 0 if not yet measured.
        val ctx = context ?: return
        val fRoot = footerRoot ?: return
        val footerHeight: Int = fRoot.height
        val handleHeight: Int = sliderBarBackground?.height ?: return
        // Raw pixels, not converted from dp as the top padding is.
        val extraPadding = 50 // px
        // Example: 80 dp on a phone at density 2.75 gives 220 px of top padding.
        val topPx = DisplayUtils.dpToPx(
            ctx,
            if (uiUtils.isTablet(ctx)) TOP_PADDING_DP_TABLET else TOP_PADDING_DP_PHONE
        ).toInt()

        // The bottom padding keeps map content clear of the footer, for example 300 + 40 + 50 =
        // 390 px.
        googleMap.setPadding(
            0,
            topPx,
            0,
            footerHeight + handleHeight + extraPadding
        )
    }

    private fun loadAd() {
        // No ad is requested until the presenter has a location; any earlier ad state is reset
        // before each request.
        mapPresenter.currentLocation?.let { location ->
            adPresenter.reset()
            val adViewSize = if (ScreenUtils.isLargeScreen(resources)) {
                AdViewSize.LEADERBOARD
            } else {
                AdViewSize.BANNER
            }
            adPresenter.showAd(
                adViewLayout, location, AdProduct.Maps, adViewSize,
                activity?.windowManager
            )
        }
    }

    private fun updateNowMarker(progress: Int) {
        // Maps progress to an x position on the track. Example: progress 6 of max 12 with start
        // padding 48 and track 984 gives x = 540; a 100 px wide marker then gets margin 490 so
        // that it is centred there.
        val ratio = progress.toDouble() / seekBar.max.toDouble()
        val newMarkerX = seekPaddingStart + (ratio * seekTrackWidth)
        val offsetX = newMarkerX - nowMarker.width / 2

        val layoutParams = nowMarker.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginStart = offsetX.toInt()
        nowMarker.layoutParams = layoutParams
        nowMarker.visibility = View.VISIBLE
    }

    companion object {
        private const val TOP_PADDING_DP_PHONE = 80f
        private const val TOP_PADDING_DP_TABLET = 140f

        /**
         * Tag passed to Logger when map setup fails.
         */
        private val TAG = MapFragment::class.simpleName

        /**
         * Stores the navigation flag under the key that setupClickListeners reads; by default the
         * back button is hidden.
         */
        fun newInstance(enableNavigation: Boolean = false): MapFragment {
            return MapFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG:ENABLE_NAVIGATION", enableNavigation)
                }
            }
        }
    }
}
