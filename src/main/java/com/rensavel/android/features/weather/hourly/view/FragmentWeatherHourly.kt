/*
 * Shows an hourly forecast either as a RecyclerView list fed by hourlyPresenter or as a charts
 * WebView whose URL comes from hourlyChartsPresenter, and switches between them by toggling view
 * visibility. For non-subscribers with a known location, a WeatherDetailsAdStagingAreaPresenter
 * loads ads, and its sponsorship and native-ad events are inserted into the list adapter at a
 * placeholder position found after the first layout. Each batch of list data adds that
 * placeholder, fills the adapter, loads the secondary ad and schedules a delayed expansion of the
 * requested period. onResume and configuration changes request ads and the forecast again.
 * screenName and getAdProduct both depend on whether the charts WebView is visible, and an
 * AdCallback that is showing blocks screen tracking and ad refreshes.
 */
package com.rensavel.android.features.weather.hourly.view

import ads.experiment.OverviewExperimentAdParams
import ad.card.AdProductProvider
import ads2.AdCallback
import ads2.AdPresenter
import ads2.InterstitialAdManager
import ads2.WeatherDetailsAdStagingAreaPresenter
import ads3.ImpressionTracker
import analytics.EventParams
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import browser.CustomTabsLauncher
import app.viewmodel.HourlyChartsViewModel
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.sponsorshipcontent.model.SponsorshipEventModel
import com.rensavel.android.common.webcontent.model.WebNavigationEvent
import com.rensavel.android.common.webcontent.view.ExternalUrlWebViewClient
import com.rensavel.android.common.webcontent.view.WebPageListener
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.weather.common.model.Chartable
import com.rensavel.android.features.weather.common.model.WeatherTypeable
import com.rensavel.telemetry.schema.Product
import com.rensavel.weathereyeandroid.core.setting.IConfiguration
import com.rensavel.weathereyeandroid.unified.fragments.FragmentScreen
import app.news.Injector
import app.followme.AnalyticsLogger
import app.forecast.adapter.LayoutReadyWaiter
import app.forecast.adapter.StickyHeaderDecoration
import ads.InCompanionAdPolicy
import app.hourly.HourlyForecastViewModel
import javax.inject.Inject
import livedata.observeNonNull
import app.di4.AdvancedLocationManager
import app.core.log.Logger2
import analytics2.AnalyticsHelper
import analytics2.FirebaseTracker
import app.subscription.SubscriptionViewModel
import app.analytics3.RemoteConfigManager
import router.WebContentRouter
import app.home.ui.ScrollTracker
import ad.request.IwcAdRequestLoader
import analytics3.AnalyticsTracker
import analytics3.ClickTracker
import app.startup2.DeviceSettingsChecker
import app.startup2.SnackbarHelper
import app.tracking.WebEventTracker

/**
 * Hourly forecast page with a list view and a charts view.
 */
class FragmentWeatherHourly : FragmentScreen(), WeatherTypeable, Chartable, AdProductProvider {

    /* ────────────────────────────── injected deps ────────────────────────────── */
    @Inject lateinit var hourlyPresenter: HourlyForecastViewModel
    @Inject lateinit var hourlyChartsPresenter: HourlyChartsViewModel
    @Inject lateinit var premiumPresenter: SubscriptionViewModel
    @Inject lateinit var snackbarUtil: SnackbarHelper
    /**
     * Installed as the charts WebView client; its navigationEvents go to webContentRouter and its
     * page listener fades out the shimmer.
     */
    @Inject lateinit var hourlyChartsWebViewClient: ExternalUrlWebViewClient

    @Inject lateinit var clickEventCounter: ClickTracker

    @Inject lateinit var weatherCompanionSponsorshipAdRequest: IwcAdRequestLoader

    @Inject lateinit var adPresenter: AdPresenter

    @Inject lateinit var weatherInCompanionFrequencyCapComputer: InCompanionAdPolicy

    @Inject lateinit var configuration: IConfiguration

    @Inject lateinit var advancedLocationManager: AdvancedLocationManager

    @Inject lateinit var trackingManager: AnalyticsTracker

    @Inject lateinit var overviewTestAdParamsInteractor: OverviewExperimentAdParams
    @Inject lateinit var adTrackingRepository: ImpressionTracker
    @Inject lateinit var remoteConfigInteractor: RemoteConfigManager
    @Inject lateinit var deviceInfoInteractor: DeviceSettingsChecker

    @Inject lateinit var firebaseManager: AnalyticsLogger

    @Inject lateinit var customTabsIntent: CustomTabsLauncher

    @Inject lateinit var rxNavigationTracker: FirebaseTracker

    /**
     * Added to the RecyclerView in attachScrollListener; its pending scroll job is cancelled in
     * onDestroy.
     */
    @Inject lateinit var recyclerViewOnScrollListener: ScrollTracker

    /**
     * Exposed to charts page JavaScript through addJavascriptInterface in onViewCreated.
     */
    @Inject lateinit var webTrackingInterceptor: WebEventTracker

    @Inject lateinit var webContentRouter: WebContentRouter

    /* ───────────────────────────── view references ───────────────────────────── */
    private lateinit var hourlyRecyclerAdapter: HourlyListAdapter
    /**
     * The view references are assigned in onViewCreated and are always read through safe calls.
     */
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var chartsWebView: WebView? = null
    private var chartsWrapper: FrameLayout? = null
    private var chartsShimmer: View? = null
    /**
     * The container of the fragment's root view, used as the snackbar anchor by the error
     * observer.
     */
    private var parentView: View? = null

    /* ─────────────────────────────── state flags ─────────────────────────────── */
    private val readyWaiter = LayoutReadyWaiter()

    /**
     * Only newInstance sets this and onDestroy clears it. While isShowing is true, onScreenVisible
     * returns early, refreshContent skips displayAdIfChecks and canProceed dismisses it.
     */
    private var adCallback: AdCallback? = null
    /**
     * This stays null for subscribers, when there is no current location, and after onDestroyView,
     * so every use is a safe call.
     */
    private var adStagingPresenter: WeatherDetailsAdStagingAreaPresenter? = null

    /**
     * Becomes true after the first sponsorship or native ad; advanceScrollPosition moves the
     * placeholder only while it is false.
     */
    private var sponsorshipShown = false

    private var weatherType: String? = null

    /**
     * Adapter index of the ad placeholder. ensureRecyclerReady computes it once, never below 3,
     * and then keeps it.
     */
    private var pendingScrollPosition: Int? = null
    /**
     * Stays true until scrollToPositionDelayed expands the target row, and is saved across
     * recreation so the automatic expand happens once.
     */
    private var animateFirstItem = true

    /* ────────────────────────────────── LIFECYCLE ─────────────────────────────────── */
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every injected field is set before onCreate and
        // the view callbacks.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance supplies this value; the adapter receives whatever value it holds when
        // onViewCreated runs.
        weatherType = arguments?.getString(WEATHERTYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_weather_hourly, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentView = view.parent as View

        // restore first-item animation flag
        savedInstanceState?.let {
            // Restored values default to true when the key is absent.
            animateFirstItem = it.getBoolean(ANIMATE_FIRST_ITEM, true)
        }

        // list adapter
        hourlyRecyclerAdapter = HourlyListAdapter(
            customTabsIntent,
            adTrackingRepository,
            weatherType,
            screenName,
            remoteConfigInteractor,
            deviceInfoInteractor,
            { label: String -> clickEventCounter.trackClick(label, screenName) },
            { recyclerView?.smoothScrollToPosition(0) }
        )
        // Must run after hourlyRecyclerAdapter is assigned, because it hands the new presenter to
        // setAdViewFactory.
        setupAdStagingArea()

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val bottomNav =
            requireActivity().findViewById<BottomNavigationView?>(R.id.bottom_navigation)

        // wire recycler view
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Qualified with the fragment, because inside apply a bare layoutManager would refer
            // to the RecyclerView's own property.
            layoutManager = this@FragmentWeatherHourly.layoutManager
            adapter = hourlyRecyclerAdapter
            addItemDecoration(StickyHeaderDecoration(hourlyRecyclerAdapter))
            // Called before chartsWebView is assigned, so screenName resolves to "hourly" when the
            // scroll listener's product is set.
            attachScrollListener(this)
            bottomNav?.let {
                // Bottom padding equals the navigation bar's measured height so the last rows can
                // scroll clear of it; if the bar is not yet measured, this is 0.
                updatePadding(bottom = it.measuredHeight)
            }
        }

        // wire charts webview
        chartsWebView = view.findViewById<WebView>(R.id.hourly_charts_webview).apply {
            webViewClient = hourlyChartsWebViewClient
            settings.javaScriptEnabled = true
            // Pages loaded in the charts view call the tracker under this JavaScript name.
            addJavascriptInterface(webTrackingInterceptor, "TwnAndroidWebPostMessageInterceptor")
            setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        }

        chartsShimmer = view.findViewById(R.id.hourly_charts_shimmer)

        chartsWrapper = view.findViewById<FrameLayout>(R.id.hourly_charts_wrapper).apply {
            bottomNav?.let { updatePadding(bottom = it.measuredHeight) }
        }

        // setup click event handling for external urls in charts
        hourlyChartsWebViewClient.navigationEvents.observeNonNull(this, ::handleWebNavigation)

        // The shimmer fades over ANIM_DURATION once the page first becomes visible and is then set
        // to GONE; on error it is hidden at once. setChartsVisible(true) shows it again.
        hourlyChartsWebViewClient.setPageListener(object : WebPageListener {
            override fun onPageFinished() {}
            override fun onPageCommitVisible() {
                // The shimmer is captured once so the fade works on a non-null view; the end
                // action checks the field again.
                val shimmer = chartsShimmer ?: return
                shimmer.animate()
                    .withEndAction { chartsShimmer?.visibility = View.GONE }
                    .setDuration(ANIM_DURATION)
                    .alpha(0f)
                    .start()
            }
            override fun onPageStarted(url: String) {}
            override fun onError() {
                chartsShimmer?.visibility = View.GONE
            }
        })

        // The router is attached to the activity before any navigation event from the charts can
        // reach handleWebNavigation.
        webContentRouter.attach(requireActivity())

        // observe list data
        hourlyPresenter.hourlyData.observe(viewLifecycleOwner) { items ->
            if (!items.isNullOrEmpty()) {
                // This only schedules placeholder insertion after the next layout, so the models
                // set below are already in place when it runs. Empty or null lists are ignored.
                ensureRecyclerReady()
                hourlyRecyclerAdapter.setHourlyModels(items)
                // Loads the secondary ad and shows that slot whenever canProceed allows.
                hideAds()
                hourlyRecyclerAdapter.addBackToTop()
                if (animateFirstItem)
                    // The period index from newInstance defaults to 0; scheduleScrollToPosition
                    // applies it only while the fragment is visible.
                    scheduleScrollToPosition(arguments?.getInt(PERIOD_INDEX, 0) ?: 0)
            }
        }

        // observe errors
        hourlyPresenter.errorData.observe(viewLifecycleOwner, Observer { res ->

            val view = parentView ?: return@Observer

            // A non-null value is a string resource id shown in a snackbar; null dismisses any
            // snackbar already shown.
            if (res != null) snackbarUtil.showIfActive(getScreenActivity(), view, getString(res))
            else snackbarUtil.dismiss()

        })

        // observe charts URL
        hourlyChartsPresenter.urlLiveData.observe(viewLifecycleOwner) { url ->
            chartsWebView?.loadUrl(url)
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter and layout manager lets the RecyclerView release its rows when the
        // view is gone.
        recyclerView?.adapter = null
        recyclerView?.layoutManager = null
        // Nulling the presenter lets setupAdStagingArea build a new one bound to the next
        // viewLifecycleOwner.
        adStagingPresenter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The WebView is destroyed in onDestroy, not onDestroyView, and adCallback is released at
        // the same point.
        chartsWebView?.destroy()
        adCallback = null
        recyclerViewOnScrollListener.cancelScrollJob()
        super.onDestroy()
    }

    /* ─────────────── APP LIFECYCLE (ad & charts visibility) ─────────────── */
    override fun onPause() {
        chartsWebView?.onPause()
        // The ad is hidden on pause unless the callback is an InterstitialAdManager whose
        // isSuppressed is true; a null callback or any other type hides it.
        if ((adCallback as? InterstitialAdManager)?.isSuppressed != true)
            adStagingPresenter?.setAdVisibility(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        chartsWebView?.onResume()
        // Every resume requests ads, subject to the callback and canProceed, and reloads the
        // forecast for the current location.
        refreshContent()

        // Visibility tracking runs on resume only for the page the pager marks as visible.
        if (userVisibleHint) onScreenVisible()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so a recreated fragment does not repeat the automatic expand.
        outState.putBoolean(ANIMATE_FIRST_ITEM, animateFirstItem)
        super.onSaveInstanceState(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recyclerView?.setPadding(
            resources.getDimensionPixelSize(R.dimen.layout_margin_start),
            0,
            resources.getDimensionPixelSize(R.dimen.layout_margin_end),
            0
        )
        // When the charts are visible, the charts URL is reloaded for the current location;
        // otherwise the list and ads are refreshed.
        if (chartsWebView?.visibility == View.VISIBLE)
            advancedLocationManager.currentLocation?.let { hourlyChartsPresenter.loadUrl(it) }
        else refreshContent()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Requiring isResumed leaves fragments that are not yet resumed to the onResume path.
        if (isVisibleToUser && isResumed) {
            scheduleScrollToPosition(arguments?.getInt(PERIOD_INDEX, 0) ?: 0)
            onScreenVisible()
        }
    }

    /* ─────────────────────────────── AD LOGIC ─────────────────────────────── */
    private fun setupAdStagingArea() {
        // Ads are skipped for subscribers, for an existing presenter and when no location is
        // known; in each case the adapter gets no ad view factory.
        if (premiumPresenter.isSubscribed)
            return
        if (adStagingPresenter != null)
            return
        if (advancedLocationManager.currentLocation == null)
            return

        adStagingPresenter = WeatherDetailsAdStagingAreaPresenter(
            requireActivity(),
            AdProduct.Hourly,
            adPresenter,
            advancedLocationManager,
            deviceInfoInteractor,
            weatherCompanionSponsorshipAdRequest,
            weatherInCompanionFrequencyCapComputer,
            overviewTestAdParamsInteractor
        ).apply {
            // Both observers are tied to the view lifecycle, so they stop when the view is
            // destroyed.
            sponsorshipEvents.observe(viewLifecycleOwner, ::displaySponsorship)
            adDataLiveData.observe(viewLifecycleOwner, ::displayNativeAd)
        }
        hourlyRecyclerAdapter.setAdViewFactory(adStagingPresenter)
    }

    override fun trackScreen() {
        // The location appears both as its own parameter and inside the joined page label.
        trackingManager.track(EventParams()
            .put("Location", advancedLocationManager.currentLocation)
            .put("PageName", AnalyticsHelper.joinLabel("hourly", location = advancedLocationManager.currentLocation, withLocation = true))
            .put("Product", "hourly"))
    }

    override fun onScreenVisible() {
        // While the ad callback is showing, both base visibility handling and the page event are
        // skipped.
        if (adCallback?.isShowing == true) return
        super.onScreenVisible()

        firebaseManager.logEvent("bl_forecastPage", null)

    }

    fun displayAdIfChecks() {
        // The comparison is with false, so with a null callback the existing sponsorship and
        // native ad are not removed.
        if (adCallback?.isShowing == false) refreshRecyclerAdapter()
        if (!canProceed()) return
        // The correlator is reset before the primary ad is requested with loadAd(true) and made
        // visible.
        adPresenter.resetCorrelator()
        adStagingPresenter?.loadAd(true)
        adStagingPresenter?.setPrimaryVisible(true)
    }

    fun displaySponsorship(sponsorshipEventModel: SponsorshipEventModel) {
        Logger2.instance.debug(TAG, "displaySponsorship: [$sponsorshipEventModel]")
        hourlyRecyclerAdapter.showSponsorship(sponsorshipEventModel)
        // Called before sponsorshipShown is set, so only the first ad of either kind can move the
        // placeholder.
        advanceScrollPosition()
        sponsorshipShown = true
    }

    fun displayNativeAd(adContent: NativeCustomFormatAd) {
        Logger2.instance.debug(TAG, "displayNativeSponsorship")
        hourlyRecyclerAdapter.showNativeAd(adContent)
        advanceScrollPosition()
        sponsorshipShown = true
    }

    /**
     * For example, with a pending position of 5 the item at 5 is moved and the position becomes 4;
     * at 3 or below nothing moves. Nothing happens once an ad has been shown or while no position
     * is pending.
     */
    private fun advanceScrollPosition() {
        if (pendingScrollPosition != null && !sponsorshipShown) {
            pendingScrollPosition?.let {
                if (it > 3) {
                    hourlyRecyclerAdapter.moveItem(it)
                    pendingScrollPosition = it - 1
                }
            }
        }
    }

    /**
     * Ad requests are labelled as charts whenever the charts WebView is visible.
     */
    override fun getAdProduct() = if (chartsWebView?.visibility == View.VISIBLE) AdProduct.HourlyCharts else AdProduct.Hourly

    override fun isAdEnabled() = true

    /* ─────────────────────────────── CHARTS LOGIC ─────────────────────────────── */
    private fun handleWebNavigation(navigationEvent: WebNavigationEvent) = webContentRouter.navigate(navigationEvent)

    /**
     * Without a current location, the view stays unchanged.
     */
    override fun switchToChartView() {
        advancedLocationManager.currentLocation?.let {
            setChartsVisible(true)
            hourlyChartsPresenter.loadUrl(it)
            hourlyChartsPresenter.open()
        }
    }

    override fun switchToListView() {
        setChartsVisible(false)
        hourlyChartsPresenter.resetUrl()
        hourlyChartsPresenter.close()
        // Leaving the charts triggers a fresh primary and secondary ad request for the list.
        resetAds()
    }

    private fun setChartsVisible(visible: Boolean) {
        recyclerView?.visibility = if (visible) View.GONE else View.VISIBLE
        chartsWrapper?.visibility = if (visible) View.VISIBLE else View.GONE
        chartsWebView?.visibility = if (visible) View.VISIBLE else View.GONE
        chartsShimmer?.visibility = if (visible) View.VISIBLE else View.GONE
        // Alpha is reset to 1 because a previous fade left the shimmer at 0.
        chartsShimmer?.alpha = if (visible) 1f else 0f
    }

    /* ─────────────────────────────── HELPERS ─────────────────────────────── */
    private fun attachScrollListener(recyclerView: RecyclerView) {
        recyclerViewOnScrollListener.setProduct(screenName)
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener)
    }

    private fun ensureRecyclerReady() {
        // Subscribers get no ad placeholder.
        if (premiumPresenter.isSubscribed) return
        recyclerView?.let {
            waitForRecyclerReady(it) {
                layoutManager?.let { manager ->
                    val lastVisible = manager.findLastCompletelyVisibleItemPosition()
                    // An existing value wins. Otherwise a last fully visible position of 6 gives
                    // 6, while 2 or RecyclerView.NO_POSITION (-1) gives 3.
                    pendingScrollPosition = pendingScrollPosition ?: if (lastVisible > 3) lastVisible else 3
                }
                // Runs even if the layout manager is null, in which case the pending position may
                // still be null.
                hourlyRecyclerAdapter.addAdPlaceholder(pendingScrollPosition)
            }
        }
    }

    /**
     * The no-argument Handler constructor is deprecated; it posts to the calling thread's looper,
     * here the main thread.
     */
    @Suppress("DEPRECATION")
    private fun scheduleScrollToPosition(position: Int) {
        if (animateFirstItem && userVisibleHint) {
            // The 200 ms delay posts the scroll after the current data update.
            Handler().postDelayed({ scrollToPositionDelayed(position) }, 200)
        }
    }

    private fun scrollToPositionDelayed(position: Int) {
        // An empty adapter leaves animateFirstItem true, so a later call can still expand.
        if (hourlyRecyclerAdapter.itemCount == 0) return
        // rows of view type 0 shift the target index
        var target = position
        var i = 0
        // Each row of view type 0 at or before the target shifts it down one. For types
        // [0,1,0,1,1] and position 2, indices 0 and 2 raise the target to 4, and the loop stops at
        // 5.
        do {
            if (hourlyRecyclerAdapter.getItemViewType(i) == 0) target++
        } while (++i <= target)
        hourlyRecyclerAdapter.expandItem(target, false)
        // Cleared only after a real expand, so the automatic expand happens at most once.
        animateFirstItem = false
    }

    override fun setWeatherType(weatherType: String?) {
        this.weatherType = weatherType
    }

    private fun canProceed(): Boolean {

        // Ads are also blocked while the charts are open. A showing callback is dismissed as a
        // side effect, and this call still returns false.
        if (premiumPresenter.isSubscribed || hourlyChartsPresenter.isChartsOpen)
            return false
        adCallback?.takeIf { it.isShowing }?.let {
            it.dismiss()
            return false
        }

        return true
    }

    fun waitForRecyclerReady(recyclerView: RecyclerView, onReady: () -> Unit) {
        // onReady runs through readyWaiter after the RecyclerView has been laid out.
        readyWaiter.awaitLayout(recyclerView, onReady)
    }

    fun refreshRecyclerAdapter() {
        // Removes both ad rows so a new ad load starts from an empty slot.
        hourlyRecyclerAdapter.removeSponsorship()
        hourlyRecyclerAdapter.removeNativeAd()
    }

    override val navigationTracker: FirebaseTracker
        get() = rxNavigationTracker

    /**
     * The same visibility check drives getAdProduct, so the screen name and ad product switch
     * together.
     */
    override val screenName: String
        get() = if (chartsWebView?.visibility == View.VISIBLE) "hourlyCharts" else "hourly"

    fun resetAds() {
        // Requests the primary ad first, then the secondary ad through hideAds, each behind
        // canProceed.
        displayAdIfChecks()
        hideAds()
    }

    fun hideAds() {
        if (!canProceed()) return
        // Requests the secondary ad with loadAd(false) and shows its slot.
        adStagingPresenter?.loadAd(false)
        adStagingPresenter?.setSecondaryVisible(true)
    }

    private fun refreshContent() {
        // The forecast is reloaded whenever a location exists, even while the ad callback is
        // showing.
        if (adCallback?.isShowing != true) displayAdIfChecks()
        advancedLocationManager.currentLocation?.let { hourlyPresenter.loadHourlyForecast(it, Product.Hourly) }
    }

    /* ─────────────── CONSTANTS & COMPANION ─────────────── */


    companion object {

        /**
         * The class name is used as the log tag for the ad debug messages.
         */
        private val TAG = FragmentWeatherHourly::class.java.name

        // keys for saved instance & arguments
        private const val ANIMATE_FIRST_ITEM = "FragmentWeatherHourly:animate_first_item"
        /**
         * Argument key for the period that scheduleScrollToPosition expands; missing values read
         * as 0.
         */
        private const val PERIOD_INDEX = "FragmentWeatherHourly:period_index"
        private const val WEATHERTYPE = "FragmentWeatherHourly:weather_type"

        /**
         * The shimmer fade-out duration, in milliseconds.
         */
        private const val ANIM_DURATION = 400L

        /**
         * The weather type and period are stored in the arguments bundle, while the callback is
         * kept only in the adCallback field.
         */
        fun newInstance(weatherType: String?, periodToDisplay: Int, callback: AdCallback?): FragmentWeatherHourly =
            FragmentWeatherHourly().apply {
                arguments = Bundle().apply {
                    putString(WEATHERTYPE, weatherType)
                    putInt(PERIOD_INDEX, periodToDisplay)
                }
                adCallback = callback
            }
    }

}
