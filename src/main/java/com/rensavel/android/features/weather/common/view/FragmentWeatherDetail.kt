/*
 * Builds a tabbed weather detail screen: a pager whose tabs come from the injected tabs factory, a
 * TabLayout, a toolbar with the current location, a warning bar child fragment and a chart/list
 * toggle. The companion create puts the settings into the arguments bundle; onCreate reads the
 * event type and toolbar flag back, and onViewCreated first touches the lazy adapter, which uses
 * them. Swiping is switched off on the historical tab, and on the hourly tab while charts are
 * open. An interstitial is preloaded for the current tab when allowed and shown once its LiveData
 * reports LOAD_SUCCESS.
 */
package com.rensavel.android.features.weather.common.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import ad.card.AdProductProvider
import app.followme.AnalyticsLogger
import app.viewmodel.HourlyChartsViewModel
import analytics3.SingleClickTracker
import app.model.ViewVisibility
import ads2.AdState
import ads2.InterstitialAdManager
import `is`.a_2
import app.di4.AdvancedLocationManager
import app.di4.ResourceUtils
import app.di4.ToolbarBinder
import locationdisplay.LocationDisplayBehaviour
import analytics2.FirebaseTracker
import app.subscription.SubscriptionViewModel
import app.analytics3.RemoteConfigManager
import screens.TelemetryEventCreator
import screens.isLargeScreen
import app.forecast.adapter.ViewToggleLabels
import app.forecast.adapter.WeatherDetailTabsFactory
import app.forecast.adapter.WeatherTabsAdapter
import com.google.android.material.tabs.TabLayout
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.common.util.UiUtils
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.common.model.Chartable
import com.rensavel.android.features.weather.weatherinsightstext.model.WeatherInsightsText
import com.rensavel.weathereyeandroid.unified.fragments.AdsFragment
import com.rensavel.weathereyeandroid.unified.fragments.FragmentScreen
import com.rensavel.weathereyeandroid.unified.fragments.FragmentWarningBar
import com.rensavel.weathereyeandroid.unified.model.weatherdetail.WeatherDetailEventType
import com.rensavel.weathereyeandroid.unified.ui.SwipeToggledViewPager
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Reusable weather detail fragment. Can be create through the factory method.
 */
class FragmentWeatherDetail : AdsFragment(), TelemetryEventCreator {

    /**
     * Returns the banner in a WeakReference once onViewCreated has assigned it; before that the
     * lateinit check fails and the parent's list is used.
     */
    override fun getAdViews(): List<WeakReference<PublisherAdViewLayout>> {
        return if (this::theUnsedAndNoLongerNecessaryBottomAdBannerViewThatWeKeepForReferenceUntilWeAreDone.isInitialized) {
            listOf(WeakReference(theUnsedAndNoLongerNecessaryBottomAdBannerViewThatWeKeepForReferenceUntilWeAreDone))
        } else {
            super.getAdViews()
        }
    }

    /**
     * Lateinit, so it is assigned only in onViewCreated; getAdViews checks isInitialized rather
     * than touching it earlier.
     */
    private lateinit var theUnsedAndNoLongerNecessaryBottomAdBannerViewThatWeKeepForReferenceUntilWeAreDone: PublisherAdViewLayout

    private lateinit var pager: SwipeToggledViewPager
    private lateinit var indicator: TabLayout
    /**
     * Nullable because the layout may lack the toggle; the updateChartsVisibility call in
     * onViewCreated and the toggle click handling both skip a missing view.
     */
    private var chartsToggle: View? = null
    /**
     * Holds whatever was passed to setToolbarCreatedListener; it gets bindToolbar only if set
     * before setupToolbar runs in onViewCreated.
     */
    private var toolbarCallback: ToolbarBinder? = null

    @Inject
    lateinit var weatherDetailsFragmentProvider: WeatherDetailTabsFactory

    @Inject
    lateinit var hpPresenter: AnalyticsLogger

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var interstitialAdPresenter: InterstitialAdManager

    @Inject
    lateinit var advancedLocationManager: AdvancedLocationManager

    @Inject
    lateinit var hourlyChartsPresenter: HourlyChartsViewModel

    @Inject
    lateinit var uiUtils: UiUtils

    @Inject
    lateinit var clickEventNoCounter: SingleClickTracker

    @Inject
    lateinit var locationDisplayBehaviour: LocationDisplayBehaviour

    @Inject
    lateinit var remoteConfigInteractor: RemoteConfigManager

    @Inject
    lateinit var navigationTracker: FirebaseTracker

    @Inject
    lateinit var premiumPresenter: SubscriptionViewModel

    /**
     * A fresh instance is made in each onViewCreated, so it never outlives the view it updates.
     */
    private lateinit var chartsButtonUILogic: ViewToggleLabels

    fun setToolbarCreatedListener(toolbarCreated: ToolbarBinder) {
        toolbarCallback = toolbarCreated
    }

    override fun onAttach(context: Context) {
        a_2.b(this)
        super.onAttach(context)
    }

    /**
     * With no arguments the field defaults stay (hourly tab, toolbar shown). If a bundle lacks the
     * ShowToolbar key, getBoolean yields false, unlike the field default; a missing event type key
     * reads as 0 for fromInt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            eventType = WeatherDetailEventType
                    .fromInt(it.getInt("WeatherDetailEvent:WeatherDetailEventType", 0))
            showToolbar = it.getBoolean("WeatherDetailEvent:ShowToolbar")
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_weather_detail, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        hourlyChartsPresenter.close()

        // The tag is rebuilt from the location that is current now, so the warning bar is found
        // and removed only if its searchCode matches the one used in addWarningBar.
        val locationModel = advancedLocationManager.getCurrentLocation()
        locationModel?.let {
            childFragmentManager.findFragmentByTag(getWarningBarTag(locationModel))?.let {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chartsButtonUILogic = ViewToggleLabels()
        theUnsedAndNoLongerNecessaryBottomAdBannerViewThatWeKeepForReferenceUntilWeAreDone = PublisherAdViewLayout(requireContext())

        indicator = view.findViewById(R.id.indicator)
        pager = view.findViewById(R.id.weather_detail_pager)
        chartsToggle = view.findViewById(R.id.charts_toggle)
        val statusBarSpacer = view.findViewById<View>(R.id.status_bar_holder)
        // Sizes the spacer to the status bar height so the content below starts under the status
        // bar.
        statusBarSpacer.layoutParams.height = ResourceUtils.getStatusBarHeight(view.context)

        // setupPager goes first because it creates the lazy adapter and selects the start page;
        // updateChartsVisibility then reads adapter.currentFragment and needs chartsToggle, which
        // was looked up just above.
        setupPager()
        setupToolbar(view)
        updateChartsVisibility()
        bindChartsToggle(view)

        if (hourlyChartsPresenter.isEnabled()) {
            navigationTracker.trackViewEvent("chartEntrypoint")
        }

        addWarningBar()

        // Tied to the view lifecycle; when a preload succeeds, the ad is shown for whichever tab
        // is current then, if that tab is an AdProductProvider.
        interstitialAdPresenter.getStateLiveData()
            .observe(viewLifecycleOwner, Observer { state ->
                if (state == AdState.LOAD_SUCCESS) {
                    (adapter.currentFragment as? AdProductProvider)?.let {
                        interstitialAdPresenter.show(requireActivity(), it)
                    }
                }
            })

        val currentFragment = adapter.currentFragment
        // A preload starts only when all hold: a context, not a large screen, the current tab
        // provides ads and has them on, and no subscription; the observer above then shows the ad.
        if (context != null && !resources.isLargeScreen &&
            currentFragment is AdProductProvider && currentFragment.isAdEnabled &&
            !premiumPresenter.isSubscribed()) {
            showInterstitialAd()
        }
    }

    private fun bindChartsToggle(view: View) {
        // Local flag captured by the click listener; true means the next click opens charts. The
        // show and hide events flip it and swap the button label, so clicks and presenter state
        // stay in step.
        var switchToChartsOnClick = true

        hourlyChartsPresenter.getShowEvent().observe(viewLifecycleOwner, Observer {
            switchToChartsOnClick = false
            chartsButtonUILogic.showListButton(view.findViewById<View>(R.id.charts_toggle))
        })

        hourlyChartsPresenter.getHideEvent().observe(viewLifecycleOwner, Observer {
            switchToChartsOnClick = true
            chartsButtonUILogic.showChartButton(view.findViewById<View>(R.id.charts_toggle))
        })

        view.findViewById<View>(R.id.charts_toggle)?.let { toggle ->
            chartsToggle = toggle
            // Acts only when the current tab is both Chartable and an added FragmentScreen; charts
            // mode locks swiping and list mode unlocks it, and the click is tracked under a tag
            // with the screen name.
            toggle.setOnClickListener {
                (adapter.currentFragment as? Chartable)?.let { chartable ->
                    (chartable as? FragmentScreen)?.let { fragmentScreen ->
                        if (fragmentScreen.isAdded) {
                            val tag: String
                            if (switchToChartsOnClick) {
                                chartable.switchToChartView()
                                pager.swipeEnabled = false
                                tag = "chartsClick"
                                navigationTracker.trackCustomEvent("chartEntrypoint")
                            } else {
                                chartable.switchToListView()
                                pager.swipeEnabled = true
                                tag = "detailedListClick"
                            }
                            clickEventNoCounter.trackCounted(tag, fragmentScreen.screenName)
                        }
                    }
                }
            }
        }
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // With the toolbar on, the location display behaviour fills the header and a container tap
        // posts a ViewVisibility event; otherwise only a plain name label is shown.
        if (showToolbar) {
            val textViewLocationName = view.findViewById<TextView>(R.id.textview_location_name)
            val locationModel = advancedLocationManager.getCurrentLocation()
            if (locationModel != null) {
                textViewLocationName.isFocusableInTouchMode = false
                locationDisplayBehaviour.displayLocation(locationModel, view)
            }
            view.findViewById<ViewGroup>(R.id.location_container).setOnClickListener { onLocationContainerClick(it) }
        } else {
            // hide view locations textview
            val optionsView = toolbar.findViewById<View>(R.id.location_area_options)
            optionsView.visibility = View.GONE

            // show only textview
            val textViewLocationName = toolbar.findViewById<TextView>(R.id.location_textview)
            textViewLocationName.visibility = View.VISIBLE

            val locationModel = advancedLocationManager.getCurrentLocation()
            // Fill location name
            if (locationModel != null) {
                textViewLocationName.text = locationModel.name
            }
        }

        // The callback gets the toolbar before setupActionBar, so it binds the toolbar before the
        // action bar is set up.
        toolbarCallback?.bindToolbar(toolbar)
        setupActionBar(toolbar)
    }

    private fun onLocationContainerClick(view: View) {
        eventBus.post(ViewVisibility(view, true))
    }

    private fun addWarningBar(){
        // Without a current location no warning bar is added; replace keeps at most one fragment
        // in the placeholder, tagged by location.
        advancedLocationManager.getCurrentLocation()?.let { location ->
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.warning_bar_placeholder,
                    FragmentWarningBar.newInstance(location),
                    getWarningBarTag(location)
                )
                .commit()
        }
    }

    /**
     * Page positions are compared with enum ordinals. Example: the hourly position with charts
     * open gives false, the historical position always gives false, any other position gives true;
     * a null tab maps to -1, which gives true.
     */
    private fun isSwipeEnabledFor(position: Int): Boolean = !(
            (position == WeatherDetailEventType.WEATHER_DETAIL_EVENT_HOURLY.ordinal && hourlyChartsPresenter.isChartsOpen()) ||
                    position == WeatherDetailEventType.WEATHER_DETAIL_EVENT_HISTORICAL.ordinal)

    private fun updateChartsVisibility(fromPageChange: Boolean = false) {
        // The toggle shows only when hourly charts are enabled and the current tab can switch to
        // charts.
        val visible = hourlyChartsPresenter.isEnabled() && (adapter.currentFragment is Chartable)
        chartsToggle?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setupPager() {
        // Keeps up to three pages on each side of the current one alive.
        pager.offscreenPageLimit = 3
        pager.adapter = adapter

        with(indicator) {
            setupWithViewPager(pager)
            // The start page is the event type's ordinal, so tab order must follow the enum;
            // swiping is set for that page at once, since no tab selected callback fires for it.
            pager.currentItem = eventType.ordinal
            pager.swipeEnabled = isSwipeEnabledFor(eventType.ordinal)
            visibility = View.VISIBLE


            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) { }
                override fun onTabUnselected(tab: TabLayout.Tab?) { }
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    pager.swipeEnabled = isSwipeEnabledFor(tab?.position ?: -1)
                }
            })

            // With fewer than four tabs they share the width in fixed mode; otherwise the layout's
            // own mode stays.
            if (tabCount < 4) {
                tabMode = TabLayout.MODE_FIXED
            }

            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) {
                    // Checked only once scrolling settles, so the toggle matches the page that
                    // ended up current, not one passed mid-swipe.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        updateChartsVisibility(true)
                    }
                }
            })
        }
    }

    /**
     * Needs a current location for the preload; without one, or if the tab is not an
     * AdProductProvider, nothing happens.
     */
    private fun showInterstitialAd() {
        (adapter.currentFragment as? AdProductProvider)?.let {
            advancedLocationManager.getCurrentLocation()?.let { location ->
                interstitialAdPresenter.preload(requireContext(), location, it.adProduct)
            }
        }
    }

    /**
     * Built once per fragment instance on first use; returns an empty list with no arguments or no
     * context. Tabs get an enabled flag that is true only when the location has a non-blank
     * friendlyURL.
     */
    private val insights by lazy {
        val argsBundle = arguments ?: return@lazy emptyList<WeatherInsightsText>()
        val ctx = context ?: return@lazy emptyList<WeatherInsightsText>()
        val location = advancedLocationManager.getCurrentLocation()
        val isEnabled = !location?.friendlyURL.isNullOrBlank()
        weatherDetailsFragmentProvider.createTabs(ctx, argsBundle, remoteConfigInteractor, isEnabled, interstitialAdPresenter)
    }
    /**
     * Lazy on the fragment, so the same adapter and tabs are reused when the view is recreated; it
     * starts on the event type's page.
     */
    private val adapter by lazy {
        WeatherTabsAdapter(
            childFragmentManager,
            eventType.ordinal,
            insights
        )
    }

    /**
     * Defaults used when no arguments bundle exists; onCreate replaces them from the bundle.
     */
    private var eventType = WeatherDetailEventType.WEATHER_DETAIL_EVENT_HOURLY
    private var showToolbar = true

    companion object WeatherDetailFactory {
        /**
         * The period position is stored only for the hourly and short-term event types, under
         * separate keys; for other types it is dropped. Insights go in as a parcelable array, and
         * a null weatherType is stored as is.
         */
        fun create(
            weatherDetailEventType: WeatherDetailEventType,
            weatherType: String?,
            showToolbar: Boolean = true,
            detailPeriodPosition: Int? = null,
            weatherInsightsText: List<WeatherInsightsText>? = null
        ): FragmentWeatherDetail {
            return FragmentWeatherDetail().also {
                it.arguments = Bundle().apply {
                    putInt("WeatherDetailEvent:WeatherDetailEventType", weatherDetailEventType.ordinal)
                    putString("WeatherDetailEvent:WeatherType", weatherType)
                    putBoolean("WeatherDetailEvent:ShowToolbar", showToolbar)
                    detailPeriodPosition?.let {
                        when (weatherDetailEventType) {
                            WeatherDetailEventType.WEATHER_DETAIL_EVENT_HOURLY -> {
                                putInt("WeatherDetailEvent:HourlyPeriodPosition", it)
                            }
                            WeatherDetailEventType.WEATHER_DETAIL_EVENT_SHORT_TERM -> {
                                putInt("WeatherDetailEvent:ShortTermPeriodPosition", it)
                            }
                            else -> {}
                        }
                    }
                    weatherInsightsText?.let { putParcelableArray("WeatherDetailEvent:WeatherInsightsText", it.toTypedArray()) }
                }
            }
        }

        /**
         * Example: a location with searchCode "X1" gives "FragmentWarningBar_WD_X1"; a null
         * location or null searchCode leaves the suffix empty.
         */
        private fun getWarningBarTag(locationModel: LocationModel?): String {
            return FragmentWarningBar::class.java.simpleName +
                    "_WD_" +
                    (locationModel?.searchCode ?: "")
        }

        private val TAG = FragmentWeatherDetail::class.simpleName

    }
}
