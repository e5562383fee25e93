/*
 * Shows a long-term forecast list in a RecyclerView and places ads and sponsorship content inside
 * it. onAttach injects dependencies and registers a settings-screen result callback. onViewCreated
 * then builds the ad staging presenter before the adapter, which receives it, and observes
 * LongTermViewModel and InContextCnpPresenter LiveData to update the list, an in-context
 * notification cell, snackbars and a permission callout. Each onResume requests a fresh forecast,
 * and the first fresh session starts the secondary ad while later ones refresh all ads. The flags
 * adsStarted, initialLoadDone and shouldAnimateFirstItem, plus adCallback, decide whether ads load
 * and whether the first item animates.
 */
package com.rensavel.android.features.weather.longterm.view

import ads2.AdCallback
import ads2.AdPresenter
import ads2.InterstitialAdManager
import ads2.WeatherDetailsAdStagingAreaPresenter
import ad.card.AdProductProvider
import ads3.ImpressionTracker
import analytics3.AnalyticsTracker
import analytics3.ClickTracker
import analytics3.SingleClickTracker
import analytics3.SingleViewTracker
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.sponsorshipcontent.model.SponsorshipEventModel
import com.rensavel.android.common.util.UiUtils
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.common.model.WeatherTypeable
import com.rensavel.android.features.weather.longterm.model.InContextCnpCellViewModel
import com.rensavel.telemetry.schema.Product
import com.rensavel.weathereyeandroid.core.setting.IConfiguration
import com.rensavel.weathereyeandroid.unified.fragments.FragmentScreen
import app.startup2.DeviceSettingsChecker
import app.startup2.SnackbarHelper
import ads.experiment.OverviewExperimentAdParams
import app.followme.AnalyticsLogger
import app.forecast.LongTermPeriodAdapter
import ads.InCompanionAdPolicy
import injection.Injector
import javax.inject.Inject
import app.forecast.adapter.LayoutReadyWaiter
import livedata.observeNonNull
import app.core.log.Logger2
import app.cnp4.InContextCnpPresenter
import app.cnp4.LongTermViewModel
import analytics2.AnalyticsHelper
import analytics2.FirebaseTracker
import app.permissions2.NotificationPermissionChecker
import app.subscription.SubscriptionViewModel
import app.home.ui.ScrollTracker
import ad.request.IwcAdRequestLoader
import app.core.TimeProvider
import analytics.EventParams

/**
 * This fragment responsible to create on screen UI
 * and provide the logic for the 14 day weather forecast
 *
 */
class FragmentWeatherLongTerm : FragmentScreen(), WeatherTypeable, AdProductProvider {

    @Inject
    lateinit var rxNavigationTracker: FirebaseTracker

    @Inject
    lateinit var configuration: IConfiguration

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    @Inject
    lateinit var longTermIccvPresenter: InContextCnpPresenter

    @Inject
    lateinit var longTermPresenter: LongTermViewModel

    @Inject
    lateinit var clickEventNoCounter: SingleClickTracker

    @Inject
    lateinit var singleViewTracker: SingleViewTracker

    @Inject
    lateinit var uiUtils: UiUtils

    @Inject
    lateinit var snackbarUtil: SnackbarHelper

    @Inject
    lateinit var customTabsIntent: CustomTabsIntent

    /**
     * Its currentLocation is read by several methods here, and a null location makes each of them
     * skip its work.
     */
    @Inject
    lateinit var advancedLocationManager: AdvancedLocationManager

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var adTrackingRepository: ImpressionTracker

    @Inject
    lateinit var firebaseManager: AnalyticsLogger

    /**
     * Its product label is set in setupRecyclerView, and its pending scroll job is cancelled in
     * onDestroy.
     */
    @Inject
    lateinit var recyclerViewOnScrollListener: ScrollTracker

    @Inject
    lateinit var notificationPermissionInteractor: NotificationPermissionChecker

    /**
     * Passed to registerForActivityResult in onAttach, so injection has to run before that call.
     */
    @Inject
    lateinit var registry: ActivityResultRegistry

    @Inject
    lateinit var clickEventCounter: ClickTracker

    @Inject
    lateinit var adPresenter: AdPresenter

    @Inject
    lateinit var deviceInfoInteractor: DeviceSettingsChecker

    @Inject
    lateinit var weatherCompanionSponsorshipAdRequest: IwcAdRequestLoader

    @Inject
    lateinit var premiumPresenter: SubscriptionViewModel

    @Inject
    lateinit var weatherInCompanionFrequencyCapComputer: InCompanionAdPolicy

    @Inject
    lateinit var overviewTestAdParamsInteractor: OverviewExperimentAdParams

    /**
     * Created once per fragment instance in initAds, and every ad call goes through ?. so each one
     * does nothing before creation.
     */
    private var adStagingAreaPresenter: WeatherDetailsAdStagingAreaPresenter? = null

    /**
     * Registered in onAttach, before any view exists, and launched only by the settings button.
     */
    private lateinit var startForResult: ActivityResultLauncher<Intent>

    private lateinit var recyclerView: RecyclerView

    /**
     * Both stay null until setupRecyclerView runs, and shouldLoadAd treats a null adapter as a
     * reason to load no secondary ads.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var longTermAdapter: LongTermPeriodAdapter? = null
    /**
     * Makes refreshData call loadAds only on the first resume of this instance.
     */
    private var initialLoadDone = false
    /**
     * The first fresh session shows the secondary ad and sets this flag, and every later fresh
     * session calls refreshAds instead.
     */
    private var adsStarted = false

    private var parentView: View? = null

    private val layoutReadyWaiter = LayoutReadyWaiter()

    /**
     * Restored from saved state and cleared once the first item has been expanded, so a recreated
     * screen does not animate again.
     */
    private var shouldAnimateFirstItem = true

    /**
     * Set only through newInstance, and its isShowing state gates ad loading, ad clearing and
     * screen logging.
     */
    private var adCallback: AdCallback? = null

    /**
     * Screen name.
     *
     * @return screen name as String object.
     */
    override val screenName: String
        get() = "14Days"

    override val screen: FirebaseTracker
        get() = rxNavigationTracker

    /**
     * Always true, whatever the subscription state, which shouldLoadAd checks separately.
     */
    override val isAdEnabled: Boolean
        get() = true

    override fun setWeatherType(type: String) {
        // Do nothing
    }

    override fun onAttach(context: Context) {
        // Injection comes first because the registry passed to registerForActivityResult is
        // injected, and registering here happens before the fragment is created.
        Injector.inject(this)
        startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), registry) {
            // Runs when the user returns from the settings screen. If notification permission is
            // now granted, the callout is hidden and the switch is checked, otherwise nothing
            // changes. view?. skips the update when no view exists.
            if (notificationPermissionInteractor.isNotificationPermissionGranted()) {
                view?.findViewById<View>(R.id.notification_permission_callout)?.apply {
                    isVisible = false
                }
                view?.findViewById<MaterialSwitch>(R.id.cnp_subscription_switch)?.apply {
                    isChecked = true
                }
            }
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_weather_14days, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept as the anchor for secondaryError snackbars, and it is null when the parent is not a
        // View.
        parentView = view.parent as? View
        savedInstanceState?.let {
            shouldAnimateFirstItem = it.getBoolean(ANIMATE_FIRST_ITEM_KEY, true)
        }

        // initAds must run before setupRecyclerView because the adapter is built with
        // adStagingAreaPresenter. In the reverse order the adapter would receive null.
        initAds()
        setupRecyclerView(view)

        // A false value is ignored, and only true drives the ad flow.
        longTermPresenter.sessionEvent.observeNonNull(viewLifecycleOwner) { hasFreshData ->
            if (hasFreshData) {
                if (adsStarted) {
                    refreshAds()
                } else {
                    showSecondaryAd()
                    adsStarted = true
                }
            }
        }

        longTermPresenter.cells.observe(viewLifecycleOwner) {
            // Without a current location, cell updates are not forwarded to the in-context
            // presenter.
            val currentLocation = advancedLocationManager.currentLocation ?: return@observe
            longTermIccvPresenter.updateInContextCnp(currentLocation, it)
        }

        longTermIccvPresenter.rainEnabled.observe(viewLifecycleOwner) {
            // Only values with a non-negative position are written to the view model, so a null or
            // negative position leaves the cell unchanged.
            if (it != null && it.position >= 0) {
                longTermPresenter.setInContextCnpCell(it)
            }
        }

        longTermPresenter.detailItems.observe(viewLifecycleOwner) {
            longTermAdapter?.submitList(it)

            // The first-item animation runs only while the page is visible and has not animated
            // yet. Otherwise the ad position is recalculated straight away.
            if (userVisibleHint && shouldAnimateFirstItem) {
                scheduleFirstItemAnimation()
            } else {
                updateVisiblePosition()
            }
        }

        // Every emission removes the in-context cell, whatever its value.
        longTermIccvPresenter.snowEnabled.observe(viewLifecycleOwner) {
            longTermPresenter.setInContextCnpCell(null)
        }

        longTermIccvPresenter.cnpEvents.observe(viewLifecycleOwner) {
            // The pair's first value is the enabled flag and its second is a string resource id
            // that is resolved into the product name.
            showCnpSnackbar(it.first, getString(it.second))
        }

        longTermIccvPresenter.notificationPermission.observe(viewLifecycleOwner) {
            // The click listener is set again on every emission, and the latest one replaces the
            // earlier one.
            view.findViewById<View>(R.id.notification_permission_callout).isVisible = it
            setupSettingsButton(view)
        }

        longTermPresenter.secondaryError.observe(viewLifecycleOwner) {
            parentView?.run {
                // A non-null string resource shows a snackbar anchored to parentView, while null
                // dismisses it. When parentView is null neither happens.
                if (it != null) {
                    snackbarUtil.showIfActive(
                        getHostActivity(),
                        this,
                        getString(it)
                    )
                } else {
                    snackbarUtil.dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the forecast is requested again each time the fragment returns.
        refreshData()

        if (userVisibleHint) onScreenVisible()
    }

    override fun onPause() {
        // Ads are hidden on pause unless adCallback is an InterstitialAdManager whose suppressed
        // flag is true. A null callback or any other type hides them.
        if ((adCallback as? InterstitialAdManager)?.suppressed != true) {
            adStagingAreaPresenter?.setAdVisibility(false)
        }
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(ANIMATE_FIRST_ITEM_KEY, shouldAnimateFirstItem)
        super.onSaveInstanceState(outState)
    }

    private fun initAds() {
        // The null check keeps a single presenter for the fragment instance, even when
        // onViewCreated runs again.
        if (adStagingAreaPresenter == null) {
            adStagingAreaPresenter =
                WeatherDetailsAdStagingAreaPresenter(
                    requireActivity(),
                    AdProduct.LongTerm,
                    adPresenter,
                    advancedLocationManager,
                    deviceInfoInteractor,
                    weatherCompanionSponsorshipAdRequest,
                    weatherInCompanionFrequencyCapComputer,
                    overviewTestAdParamsInteractor
                ).apply {
                    // Results go through displaySponsorship and displayNativeSponsorship into the
                    // view model, which owns the list content.
                    sponsorshipEvents.observe(viewLifecycleOwner) { sponsorshipEventModel ->
                        displaySponsorship(sponsorshipEventModel)
                    }
                    adDataLiveData.observe(viewLifecycleOwner) { nativeAd ->
                        displayNativeSponsorship(nativeAd)
                    }
                }
        }
    }

    private fun setupRecyclerView(view: View) {
        recyclerView = view.findViewById(R.id.fragment_weather_14_day_recycler_view)

        // Set up the layout manager
        layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        // Specify an adapter
        longTermAdapter = LongTermPeriodAdapter(
            customTabsIntent,
            adTrackingRepository,
            uiUtils,
            clickEventNoCounter,
            clickEventCounter,
            adStagingAreaPresenter
        )
        recyclerView.adapter = longTermAdapter

        recyclerViewOnScrollListener.product = "14Days"
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener)

        // Keep the last items clear of the bottom navigation bar
        val bottomNavigation: BottomNavigationView? =
            requireActivity().findViewById(R.id.bottom_navigation)
        // The bottom padding takes the nav bar's measured height, which is 0 if it has not been
        // measured yet. Without a nav bar the padding is left unchanged.
        if (bottomNavigation != null) {
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                bottomNavigation.measuredHeight
            )
        }
    }

    private fun setupSettingsButton(view: View) {
        view.findViewById<MaterialButton>(R.id.send_to_settings_button).setOnClickListener {
            // Opens this app's details page in system settings, and the result is handled by the
            // callback registered in onAttach.
            startForResult.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:" + requireActivity().packageName)
            })
        }
    }

    private fun showCnpSnackbar(isEnabled: Boolean, product: String) {
        val status =
            getString(if (isEnabled) R.string.in_context_cnp_view_enabled else R.string.in_context_cnp_view_disabled)
        // Returns without a snackbar when no location exists, even though the status string has
        // already been resolved.
        val currentLocation: LocationModel = advancedLocationManager.currentLocation ?: return
        // A follow-me location shows a fixed string in place of its own name.
        val locationName = if (currentLocation.isFollowMe) getString(
            R.string.in_context_cnp_view_follow_me
        )
        else currentLocation.getName()
        uiUtils.makeSnackbar(
            requireContext(),
            getString(
                R.string.in_context_cnp_view_snow_snackbar_message,
                product,
                status,
                locationName
            )
        ).show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only the start and end padding are reset from resources. Top and bottom are kept, so the
        // bottom nav padding survives a configuration change.
        val paddingStart = resources.getDimensionPixelSize(R.dimen.layout_margin_start)
        val paddingEnd = resources.getDimensionPixelSize(R.dimen.layout_margin_end)
        recyclerView.setPadding(
            paddingStart,
            recyclerView.paddingTop,
            paddingEnd,
            recyclerView.paddingBottom
        )
        // Rebinds every item for the new configuration, then reloads the ads.
        recyclerView.adapter?.notifyDataSetChanged()
        refreshAds()
    }

    override fun onScreenVisible() {
        // While the ad callback is showing, the base visibility handling and the bl_forecastPage
        // event are both skipped.
        if (adCallback?.isShowing == true) return
        super.onScreenVisible()
        firebaseManager.logEvent("bl_forecastPage", null)
    }

    private fun scheduleFirstItemAnimation() {
        if (!userVisibleHint) return

        if (shouldAnimateFirstItem) {
            // After 350 ms the first item is expanded and the flag cleared. updateVisiblePosition
            // runs before markInitialized because it returns early once the view model is
            // initialized.
            recyclerView.postDelayed({
                longTermAdapter?.expandFirstItem()
                shouldAnimateFirstItem = false

                updateVisiblePosition()

                longTermPresenter.markInitialized()
            }, 350L)
        }
    }

    private fun refreshData() {
        // Ads load here only on the first call, and later resumes rely on the sessionEvent
        // observer to refresh them.
        if (!initialLoadDone) {
            loadAds()
            initialLoadDone = true
        }

        // Get the current location from the location manager
        val currentLocation = advancedLocationManager.currentLocation
        if (currentLocation != null) {
            // Forces a refresh on every call, and no request is made without a location.
            longTermPresenter.loadLongTermForecast(
                currentLocation,
                product = Product.The14Days,
                forceRefresh = true
            )
        }
    }

    override fun setUserVisibleHint(visibleToUser: Boolean) {
        super.setUserVisibleHint(visibleToUser)
        // When the page becomes visible before it is resumed, onResume does the visibility work
        // instead.
        if (visibleToUser && isResumed) {
            scheduleFirstItemAnimation()
            onScreenVisible()
        }
    }

    override fun onDestroy() {
        adCallback = null
        // Stops the listener's scroll job so it does not outlive the fragment.
        recyclerViewOnScrollListener.cancelScrollJob()
        super.onDestroy()
    }

    /**
     * Returns false for subscribers, and for secondary loads when no adapter exists. A showing
     * callback is dismissed and the result is isFirstAd. For example, loadAds dismisses it and
     * still loads, but refreshAds dismisses it and stops.
     */
    private fun shouldLoadAd(isFirstAd: Boolean = false): Boolean {
        if (premiumPresenter.isSubscribed()) return false
        if (!isFirstAd && longTermAdapter == null) return false
        adCallback?.let {
            if (it.isShowing) {
                it.dismiss()
                return isFirstAd
            }
        }
        return true
    }

    private fun updateVisiblePosition() {
        // The position is computed only until markInitialized has been called.
        if (longTermPresenter.isInitialized) return

        // After layout, the ad goes one slot above the last fully visible row. For example, a last
        // full row at 4 gives position 3. NO_POSITION (-1) would give -2.
        waitForLayout(recyclerView) {
            layoutManager?.findLastCompletelyVisibleItemPosition()?.let { adViewPosition ->
                longTermPresenter.setPhoneAdPosition(adViewPosition - 1)
                longTermPresenter.refresh()
            }
        }
    }

    /**
     * Clears both ad sources in the view model.
     */
    fun clearAds() {
        longTermPresenter.setSponsorshipEvent(null)
        longTermPresenter.setNativeAd(null)
    }

    fun refreshAds() {
        // Clears only when a callback exists and is not showing, so a null adCallback leaves the
        // current ads in place.
        if (adCallback?.isShowing == false) {
            clearAds()
        }
        // Loads the primary ad, then the secondary one, and makes the staging area visible.
        if (!shouldLoadAd()) return
        loadAds()
        showSecondaryAd()
        adStagingAreaPresenter?.setAdVisibility(true)
    }

    fun loadAds() {
        if (adCallback?.isShowing == false) {
            clearAds()
        }
        if (!shouldLoadAd(true)) return
        // The correlator is reset before the primary load, and loadAd(true) marks that request as
        // primary.
        adPresenter.resetCorrelator()
        adStagingAreaPresenter?.loadAd(true)
        adStagingAreaPresenter?.setPrimaryVisible(true)
    }

    fun showSecondaryAd() {
        // loadAd(false) requests the secondary ad, which is then shown.
        if (!shouldLoadAd()) return
        adStagingAreaPresenter?.loadAd(false)
        adStagingAreaPresenter?.setSecondaryVisible(true)
    }

    fun displaySponsorship(sponsorshipEventModel: SponsorshipEventModel) {
        Logger2.getInstance()
            .debug(TAG, "displaySponsorship: [$sponsorshipEventModel]")
        longTermPresenter.setSponsorshipEvent(sponsorshipEventModel)
    }

    fun displayNativeSponsorship(adContent: NativeCustomFormatAd) {
        Logger2.getInstance()
            .debug(TAG, "displayNativeSponsorship: $adContent")
        longTermPresenter.setNativeAd(adContent)
    }

    /**
     * Delegates to the shared LayoutReadyWaiter, which runs ready once the RecyclerView has laid
     * out.
     */
    fun waitForLayout(recyclerView: RecyclerView, ready: () -> Unit) {
        layoutReadyWaiter.awaitLayout(recyclerView, ready)
    }

    override fun trackScreen() {
        // Sends the current location, a page name built from 14Days and that location, and the
        // product label.
        trackingManager
            .track(
                EventParams()
                    .put("Location", advancedLocationManager.currentLocation)
                    .put(
                        "PageName",
                        AnalyticsHelper.joinLabel(
                            "14Days",
                            location = advancedLocationManager.currentLocation,
                            forceUppercaseFirstLetter = true,
                        )
                    )
                    .put("Product", "14Days")
            )
    }

    override fun getAdProduct(): AdProduct {
        // Matches the product passed to the staging presenter in initAds.
        return AdProduct.LongTerm
    }

    companion object {
        /**
         * Bundle key for shouldAnimateFirstItem in the saved instance state.
         */
        private const val ANIMATE_FIRST_ITEM_KEY = "FragmentWeather14Days:animate_first_item"

        /**
         * The callback is stored only in a field, not in the arguments bundle, so an instance the
         * framework recreates starts with a null adCallback.
         */
        fun newInstance(adCallback: AdCallback?): FragmentWeatherLongTerm {
            return FragmentWeatherLongTerm().also {
                it.adCallback = adCallback
            }
        }

        private val TAG = FragmentWeatherLongTerm::class.java.simpleName
    }
}
