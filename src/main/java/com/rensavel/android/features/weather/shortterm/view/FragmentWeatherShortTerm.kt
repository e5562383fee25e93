/*
 * Shows the short-term forecast as a vertical list and places sponsorship and native ads inside
 * it. onViewCreated builds the adapter, the ad controller and the RecyclerView, then observes the
 * forecast and error LiveData. onResume and configuration changes request fresh forecasts and
 * primary ads. Each forecast update reserves an ad slot, loads secondary ads and may expand the
 * chosen period. pendingScrollIndex, sponsorshipDisplayed, animateFirstItem and the interstitial
 * callback in loadingState are shared between these paths, so the ad slot and the first-item
 * expansion depend on the order in which forecasts and ad events arrive.
 */
package com.rensavel.android.features.weather.shortterm.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ad.request.IwcAdRequestLoader
import app.forecast.adapter.LayoutReadyWaiter
import app.forecast.adapter.StickyHeaderDecoration
import ads2.AdCallback
import ads2.AdPresenter
import ads2.InterstitialAdManager
import ads2.WeatherDetailsAdStagingAreaPresenter
import ads3.ImpressionTracker
import ad.card.AdProductProvider
import app.analytics3.RemoteConfigManager
import app.followme.AnalyticsLogger
import app.core.log.Logger2
import app.di4.AdvancedLocationManager
import app.home.ui.ScrollTracker
import app.serialization.CountryResolver
import app.shortterm.ShortTermAdapter
import app.startup2.DeviceSettingsChecker
import app.startup2.SnackbarHelper
import app.subscription.SubscriptionViewModel
import analytics.EventParams
import analytics2.AnalyticsHelper
import analytics2.FirebaseTracker
import analytics3.AnalyticsTracker
import analytics3.ClickTracker
import ads.InCompanionAdPolicy
import ads.experiment.OverviewExperimentAdParams
import shortterm.ShortTermForecastViewModel
import customtabs.CustomTabsOpener
import injection.Injector
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.sponsorshipcontent.model.SponsorshipEventModel
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.weather.common.model.WeatherTypeable
import com.rensavel.telemetry.schema.Product
import com.rensavel.weathereyeandroid.core.setting.IConfiguration
import com.rensavel.weathereyeandroid.unified.fragments.FragmentScreen

/**
 * Acts as a weather-type holder and an ad product provider, and reports its ad product as
 * AdProduct.ShortTerm.
 */
class FragmentWeatherShortTerm : FragmentScreen(), WeatherTypeable, AdProductProvider {

    companion object {
        private val TAG = FragmentWeatherShortTerm::class.java.name

        private const val KEY_WEATHER_TYPE = "FragmentWeatherShortTerm:weather_type"
        private const val KEY_PERIOD_INDEX = "FragmentWeatherShortTerm:period_index"
        private const val KEY_ANIMATE_FIRST_ITEM = "FragmentWeatherShortTerm:animate_first_item"

        /**
         * The weather type and period index go into the arguments bundle. The interstitial
         * callback is only assigned to a field, so an instance recreated from saved state starts
         * with loadingState set to null.
         */
        fun newInstance(weatherType: String?, periodIndex: Int, interstitial: AdCallback?): FragmentWeatherShortTerm {
            return FragmentWeatherShortTerm().apply {
                arguments = Bundle().apply {
                    putString(KEY_WEATHER_TYPE, weatherType)
                    putInt(KEY_PERIOD_INDEX, periodIndex)
                }
                loadingState = interstitial
            }
        }
    }

    lateinit var configuration: IConfiguration

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    @Inject
    lateinit var rxNavigationTracker: FirebaseTracker

    @Inject
    lateinit var shortTermPresenter: ShortTermForecastViewModel

    @Inject
    lateinit var snackbarUtil: SnackbarHelper

    @Inject
    lateinit var advancedLocationManager: AdvancedLocationManager

    @Inject
    lateinit var settingsRepository: CountryResolver

    @Inject
    lateinit var firebaseManager: AnalyticsLogger

    @Inject
    lateinit var recyclerViewOnScrollListener: ScrollTracker

    @Inject
    lateinit var customTabsIntent: CustomTabsOpener

    @Inject
    lateinit var adTrackingRepository: ImpressionTracker

    @Inject
    lateinit var adPresenter: AdPresenter

    @Inject
    lateinit var premiumPresenter: SubscriptionViewModel

    @Inject
    lateinit var remoteConfigInteractor: RemoteConfigManager

    @Inject
    lateinit var deviceInfoInteractor: DeviceSettingsChecker

    @Inject
    lateinit var weatherCompanionSponsorshipAdRequest: IwcAdRequestLoader

    @Inject
    lateinit var clickEventCounter: ClickTracker

    @Inject
    lateinit var weatherInCompanionFrequencyCapComputer: InCompanionAdPolicy

    @Inject
    lateinit var overviewTestAdParamsInteractor: OverviewExperimentAdParams

    private var parentView: View? = null
    /**
     * Set to false once the first period has been expanded, and saved in the instance state so the
     * expansion is not repeated after recreation.
     */
    private var animateFirstItem = true
    private var weatherType: String? = null
    private var layoutManager: LinearLayoutManager? = null
    private var shortTermAdapter: ShortTermAdapter? = null
    lateinit var shortTermRecyclerView: RecyclerView
    private var sponsorshipDisplayed = false
    /**
     * Adapter position of the ad placeholder. It is computed once, when the first forecast arrives
     * after layout, and is then only decremented by applyPendingScroll.
     */
    private var pendingScrollIndex: Int? = null

    private val readyWaiter = LayoutReadyWaiter()

    private var adController : WeatherDetailsAdStagingAreaPresenter? = null
    /**
     * Interstitial callback. null means there is no interstitial, and isShowing() == true means
     * one is on screen and ad loading and page tracking are held back.
     */
    private var loadingState: AdCallback? = null

    override val screen: FirebaseTracker
        get() = rxNavigationTracker

    override val screenName: String
        get() = "7DaysExtended"

    /**
     * Subscribers count as ad-free, so no ad controller is created and every adController?. call
     * does nothing.
     */
    private val isAdFree: Boolean
        get() = premiumPresenter.isSubscribed()

    override val isAdEnabled: Boolean
        get() = true

    override val adProduct: AdProduct
        get() = AdProduct.ShortTerm

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle callback reads them.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun trackScreen() {
        trackingManager.track(
            EventParams()
                .put("Location", advancedLocationManager.getCurrentLocation())
                .put("PageName", AnalyticsHelper.joinLabel("7DaysExtended", location = advancedLocationManager.getCurrentLocation(), includeProvince = true))
                .put("Product", "7DaysExtended")
        )
    }

    override fun onScreenVisible() {

        // While the interstitial is showing, the page view is not tracked
        if (loadingState?.isShowing() == true)
            // Returning here skips both the base class visibility handling and the bl_forecastPage
            // event.
            return

        super.onScreenVisible()

        firebaseManager.logEvent("bl_forecastPage", null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The side paddings are read again from resources for the new configuration. Bottom
        // padding is set to 0 here, replacing the bottom-navigation height applied in
        // setupRecyclerView.
        shortTermRecyclerView.setPadding(
            resources.getDimensionPixelSize(R.dimen.layout_margin_start), 0,
            resources.getDimensionPixelSize(R.dimen.layout_margin_end), 0)

        refreshShortTermForecast()
    }

    /**
     * Before the view exists, only the field is stored and the adapter receives it in
     * onViewCreated. onCreate overwrites the field from the arguments.
     */
    override fun setWeatherType(weatherType: String?) {
        this.weatherType = weatherType
        shortTermAdapter?.setTitle(weatherType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        weatherType = arguments?.getString(KEY_WEATHER_TYPE)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_weather_short_term, container, false)
    }

    override fun onDestroyView() {
        // Detaching the adapter and layout manager frees them from the destroyed view. After this,
        // loadingState is null, so later calls treat the screen as having no interstitial.
        shortTermRecyclerView.adapter = null
        shortTermRecyclerView.layoutManager = null
        loadingState = null
        recyclerViewOnScrollListener.cancelScrollJob()

        super.onDestroyView()
    }

    override fun onPause() {
        // While a suppressed InterstitialAdManager is attached, ad visibility is left as it is. In
        // every other case the ad controller's ads are hidden on pause.
        if (loadingState is InterstitialAdManager && (loadingState as InterstitialAdManager).isSuppressed) {
            // Ad visibility is left unchanged while the interstitial is suppressed
        }
        else
            adController?.setAdVisibility(false)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        refreshShortTermForecast()

        // The userVisibleHint check covers the case where the hint became true before resume,
        // which setUserVisibleHint skipped because isResumed was false then.
        if (userVisibleHint) {
            onScreenVisible()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_ANIMATE_FIRST_ITEM, animateFirstItem)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent view is kept as the anchor for error snackbars.
        parentView = view.parent as? View

        if (savedInstanceState != null) {
            animateFirstItem = savedInstanceState.getBoolean(KEY_ANIMATE_FIRST_ITEM, true)
        }

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter must exist before initAdController and setupRecyclerView, which hand it to
        // the ad controller and the RecyclerView. The back-to-top callback scrolls the list to
        // position 0.
        shortTermAdapter = ShortTermAdapter(
            customTabsIntent,
            adTrackingRepository,
            weatherType,
            this.screenName,
            remoteConfigInteractor,
            deviceInfoInteractor,
            { label -> clickEventCounter.trackClick(label, screenName) },
            { shortTermRecyclerView.smoothScrollToPosition(0) })

        shortTermRecyclerView = (view.findViewById(R.id.recycler_view) as RecyclerView)
        initAdController()
        setupRecyclerView()

        // Null or empty lists are ignored. refreshPendingScrollIndex only schedules its work until
        // after layout, so the placeholder is added after updateForecast and addBackToTop have
        // run.
        shortTermPresenter.forecasts.observe(viewLifecycleOwner, { forecasts ->
            if (forecasts.isNullOrEmpty()) return@observe

            // notify adapter
            refreshPendingScrollIndex()
            shortTermAdapter?.updateForecast(forecasts)
            finishLoadingAds()
            shortTermAdapter?.addBackToTop()

            if (animateFirstItem) {
                // The period index defaults to 0 when it is absent from the arguments.
                // scheduleScrollToPeriod still checks animateFirstItem and visibility itself.
                val periodIndex = arguments?.getInt(KEY_PERIOD_INDEX, 0) ?: 0
                scheduleScrollToPeriod(periodIndex)
            }
        })

        shortTermPresenter.error.observe(viewLifecycleOwner, { errorResourceId ->
            val view = parentView ?: return@observe
            // A non-null resource id shows its message as a snackbar, and null dismisses the
            // current snackbar. Nothing happens without a parent view.
            if (errorResourceId != null) {
                snackbarUtil.showIfActive(activity, view, getString(errorResourceId))
            } else {
                snackbarUtil.dismiss()
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This only acts while the fragment is resumed; otherwise onResume performs the visibility
        // tracking.
        if (isVisibleToUser && isResumed) {
            val periodIndex = arguments?.getInt(KEY_PERIOD_INDEX, 0) ?: 0
            scheduleScrollToPeriod(periodIndex)
            onScreenVisible()
        }
    }

    override fun displaySponsorship(sponsorshipEventModel: SponsorshipEventModel) {
        Logger2.getInstance().debug(TAG, "displaySponsorship: [$sponsorshipEventModel]")
        shortTermAdapter?.showSponsorship(sponsorshipEventModel)
        // applyPendingScroll runs before sponsorshipDisplayed is set, so only the first
        // sponsorship or native ad moves the placeholder.
        applyPendingScroll()
        sponsorshipDisplayed = true
    }

    fun displayNativeAd(adContent: NativeCustomFormatAd) {
        Logger2.getInstance().debug(TAG, "displayNativeSponsorship")
        shortTermAdapter?.showNativeAd(adContent)
        applyPendingScroll()
        sponsorshipDisplayed = true
    }

    private fun initAdController() {

        if (isAdFree)
            return

        // The controller is created once per fragment instance. Its sponsorship and native-ad
        // LiveData feed displaySponsorship and displayNativeAd, and it also becomes the adapter's
        // ad view factory.
        if (adController == null) {
            adController = WeatherDetailsAdStagingAreaPresenter(
                this.requireActivity(),
                AdProduct.ShortTerm,
                adPresenter,
                advancedLocationManager,
                deviceInfoInteractor,
                weatherCompanionSponsorshipAdRequest,
                weatherInCompanionFrequencyCapComputer,
                overviewTestAdParamsInteractor
            ).apply {

                // observe and respond to sponsorship events
                this.sponsorshipEvents.observe(viewLifecycleOwner, {
                    displaySponsorship(it)
                })

                // observe and respond to native ad content
                this.adDataLiveData.observe(viewLifecycleOwner, {
                    displayNativeAd(it)
                })

                // init ad view adapter
                shortTermAdapter?.setAdViewFactory(this)
            }
        }
    }

    private fun refreshShortTermForecast() {
        // Load ads unless the interstitial is showing
        if (loadingState?.isShowing() != true)
            loadAds()

        val location = advancedLocationManager.getCurrentLocation()
        location?.let {
            shortTermPresenter.refreshForecasts(it, product = Product.The7Days)
        }
    }

    private fun refreshPendingScrollIndex() {
        if (isAdFree) return

        // Runs after layout. It counts the period headers among the first (last fully visible
        // position + 1) child views, and if more than one is found, the slot moves up by one.
        waitUntilReady(shortTermRecyclerView) {
            layoutManager?.apply {
                // one position less when more than one period header is fully visible
                val visibleIndex = if (shortTermRecyclerView.children
                        .take(findLastCompletelyVisibleItemPosition() + 1)
                        .filter { it.findViewById<View>(R.id.weather_period_header_root) != null }
                        .count() > 1) {
                    findLastCompletelyVisibleItemPosition() - 1
                } else {
                    findLastCompletelyVisibleItemPosition()
                }

                // The first computed value is kept and is never lower than 3. For example, last
                // fully visible position 5 with two headers gives 4. Position 1 gives 3, and -1
                // (nothing fully visible) also gives 3.
                pendingScrollIndex = pendingScrollIndex ?: visibleIndex.coerceAtLeast(3)
            }

            // pendingScrollIndex is still null here if layoutManager was null.
            shortTermAdapter?.addAdPlaceholder(pendingScrollIndex)
        }
    }

    private fun applyPendingScroll() {
        // The placeholder only moves up when it sits below position 3 and no sponsorship has been
        // shown yet. For example, index 5 calls moveItem(5) and leaves 4, while index 3 is left
        // alone.
        pendingScrollIndex?.let { index ->
            if (!sponsorshipDisplayed && index > 3) {
                shortTermAdapter?.moveItem(index)
                pendingScrollIndex = index - 1
            }
        }
    }

    private fun setupRecyclerView() {
        shortTermRecyclerView.layoutManager = layoutManager
        shortTermRecyclerView.adapter = shortTermAdapter
        // The sticky header decoration reads header information from the same adapter.
        shortTermAdapter?.let { shortTermAdapter ->
            val headerItemDecoration = StickyHeaderDecoration(shortTermAdapter)
            shortTermRecyclerView.addItemDecoration(headerItemDecoration)
        }
        recyclerViewOnScrollListener.setProduct(screenName)
        shortTermRecyclerView.addOnScrollListener(recyclerViewOnScrollListener)

        val bottomNavigationView = requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigationView?.let {
            // The bottom padding equals the bottom navigation height, so the last rows can scroll
            // clear of it. measuredHeight is 0 if that view has not been measured yet.
            shortTermRecyclerView.setPadding(shortTermRecyclerView.paddingLeft, shortTermRecyclerView.paddingTop, shortTermRecyclerView.paddingRight, it.measuredHeight)
        }
    }

    private fun scheduleScrollToPeriod(periodIndex: Int) {
        // Expansion is only scheduled when it has not happened yet and the page is visible to the
        // user.
        if (!animateFirstItem || !userVisibleHint) {
            return
        }

        // The no-argument Handler posts to the current thread's looper. The callback is not
        // cancelled when the view is destroyed.
        val handler = Handler()
        handler.postDelayed({ scrollAdapterToPeriod(periodIndex) }, 200)
    }

    private fun scrollAdapterToPeriod(periodIndex: Int) {
        val adapter = shortTermAdapter
        if (adapter == null || adapter.itemCount == 0) {
            return
        }

        // period index accounting for header rows
        var adapterPeriodIndex = periodIndex
        // Turns a period index into an adapter position by counting view type 0 rows (headers) up
        // to the target and pushing the target forward for each one. For example, with types
        // [0,x,x,0,x], period 2 becomes 3 at i=0 and 4 at i=3, so position 4 is expanded.
        var i = 0
        do {
            if (adapter.getItemViewType(i) == 0)
                adapterPeriodIndex++
        } while (++i <= adapterPeriodIndex)

        adapter.expandItem(adapterPeriodIndex, false)

        // Clearing the flag stops later forecast updates and visibility changes from expanding the
        // period again.
        animateFirstItem = false
    }

    // Runs the action once the view's layout is ready
    override fun waitUntilReady(recyclerView: RecyclerView, ready: () -> Unit) {
        readyWaiter.awaitLayout(recyclerView, ready)
    }

    override fun pauseAdapter() {
        // sponsorshipDisplayed is not reset here, so applyPendingScroll will not move the
        // placeholder again.
        shortTermAdapter?.removeSponsorship()
        shortTermAdapter?.removeNativeAd()
    }

    /**
     * When an interstitial is present but not showing, the ads shown before are removed first. The
     * correlator is reset before the primary request, and loadAd(true) requests the primary ad.
     */
    override fun loadAds() {
        // An interstitial that is present but not showing: remove the ads shown before
        if (loadingState?.isShowing() == false)
            pauseAdapter()

        if (!canRequestAds())
            return

        adPresenter.resetCorrelator()
        adController?.loadAd(true)
        adController?.setPrimaryVisible(true)
    }

    override fun finishLoadingAds()
    {
        if (!canRequestAds()) return

        // Called after each forecast update. loadAd(false) requests the secondary ads and makes
        // them visible.
        adController?.loadAd(false)
        adController?.setSecondaryVisible(true)
    }

    /**
     * Not a pure check: when an interstitial is showing, it is dismissed and this request is
     * refused, so only a later call can load ads.
     */
    private fun canRequestAds(): Boolean {
        if (isAdFree)
            return false
        else if (loadingState?.isShowing() == true) {
            loadingState?.dismiss()
            return false
        }

        return true
    }
}
