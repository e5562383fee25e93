/*
 * Shows a scrolling list of weather alerts for the current location, with a banner ad below it.
 * Dependencies are injected in onAttach. onViewCreated then wires up the views and subscribes to
 * the alert and ad-height LiveData streams. onResume requests fresh alerts and a fresh ad, and
 * both results come back through those subscriptions. Tapping a list item opens the detail
 * activity, passing it the serialized location, the weather code and the chosen alert.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AlertListAdapter
import app.di4.AdvancedLocationManager
import app.di4.ResourceUtils
import app.di4.ToolbarBinder
import app.location.background.ModelJsonParser
import events.ClickEvent
import app.serialization.CountryResolver
import app.privacy.isLargeScreen
import analytics.TrackingData
import analytics2.AnalyticsHelper
import analytics2.FirebaseTracker
import analytics3.AnalyticsTracker
import ads2.AdPresenter
import alerts.AlertsInteractor
import features.alerts.LocationAlertsViewModel
import injection.Injector
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.serialization.json.Json
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.ads.model.AdViewSize
import com.rensavel.android.features.alerts.model.AlertModel
import com.rensavel.android.features.alerts.model.AlertsModel
import com.rensavel.weathereyeandroid.unified.activity.WarningDetailActivity
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import javax.inject.Inject

class FragmentWarningList : FragmentScreen(), View.OnClickListener {

    private var adLayout: PublisherAdViewLayout? = null
    private var adContainer: ViewGroup? = null
    /**
     * Passed unchanged to the detail activity as the "WarningDetailActivity:WeatherCode" extra.
     */
    private var weatherCode: String? = null
    /**
     * setupRecyclerView assigns this and warningListAdapter only when a current location exists.
     * Reading either one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var warningListAdapter: AlertListAdapter
    private var toolbarCreatedListener: ToolbarBinder? = null

    @Inject
    lateinit var alertListPresenter: LocationAlertsViewModel

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    @Inject
    lateinit var rxNavigationTracker: FirebaseTracker

    @Inject
    lateinit var bannerController: AlertsInteractor

    @Inject
    lateinit var adPresenter: AdPresenter

    @Inject
    lateinit var appLocale: CountryResolver

    @Inject
    lateinit var advancedLocationManager: AdvancedLocationManager

    @Inject
    lateinit var json: Json

    @Inject
    lateinit var kotlinSerializationIntegration: ModelJsonParser
    
    /**
     * Holds a single weak reference, which points to null if the ad view has not been found yet.
     */
    override fun getAdViews(): List<WeakReference<PublisherAdViewLayout?>> {
        return listOf(WeakReference(adLayout))
    }

    override fun getScreen(): FirebaseTracker {
        return rxNavigationTracker
    }

    override val screenName: String?
        get() = "alertList"

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are ready before any
        // base-class code can use them.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onClick(view: View) {
        // Every click posts the same empty ClickEvent, so subscribers cannot tell which view was
        // clicked.
        EventBus.getDefault().post(ClickEvent())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The padding comes from dimension resources that can differ under the new configuration,
        // so it is read again and reapplied here. Vertical padding is reset to zero.
        val paddingStart = resources.getDimensionPixelSize(R.dimen.layout_margin_start)
        val paddingEnd = resources.getDimensionPixelSize(R.dimen.layout_margin_end)

        recyclerView.setPadding(paddingStart, 0, paddingEnd, 0)

        // The ad size depends on the large-screen check, which can change with the configuration.
        refreshAdView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_warning_list, container, false)
    }

    public override fun onResume() {
        super.onResume()
        refreshAlerts()
        refreshAdView()
        // onScreenVisible is also triggered from setUserVisibleHint, so it fires whenever the
        // fragment is both resumed and visible, whichever of the two happens last.
        if (userVisibleHint) {
            onScreenVisible()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adLayout = view.findViewById<PublisherAdViewLayout>(R.id.publisher_ad_view)
        adContainer = view.findViewById<ViewGroup>(R.id.warning_list_ad)

        // Pads the ad container by the navigation bar inset so the ad is not drawn underneath the
        // bar.
        adContainer?.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }

        // The recycler view must be set up before the result observer is registered, because that
        // observer writes to warningListAdapter.
        setupLocationTitle(view)
        setupRecyclerView(view)
        setupToolbar(view)
        alertListPresenter.result.observe(
            viewLifecycleOwner,
            object : Observer<AlertsModel> {
                override fun onChanged(alertsModel: AlertsModel) {
                    warningListAdapter.setAlerts(alertsModel)
                }
            })

        // The ad presenter reports a height, which is written directly onto the container's layout
        // params.
        adPresenter.heightData.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(height: Int) {
                adContainer?.layoutParams?.height = height
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            onScreenVisible()
        }
    }

    override fun trackScreen() {
        val trackingData = TrackingData()
            .put("Location", advancedLocationManager.currentLocation)
            .put("PageName", AnalyticsHelper.joinLabel("alerts", "index", advancedLocationManager.currentLocation))
            .put("Product", "alerts")
            .put("SubProduct", "index")

        trackingManager.track(trackingData)
    }

    private fun setupToolbar(view: View) {
        val statusBarHolder = view.findViewById<View>(R.id.status_bar_holder)
        val statusBarSize = ResourceUtils.getStatusBarHeight(view.context)
        // The placeholder's height is set to the status bar height, which pushes the toolbar below
        // the status bar.
        statusBarHolder.layoutParams.height = statusBarSize

        val toolbar = view.findViewById<Toolbar?>(R.id.toolbar)
        toolbar?.let {
            // The listener is notified only if setToolbarCreated was called before the view was
            // created.
            toolbarCreatedListener?.bindToolbar(it)
        }
        setToolbar(toolbar)
    }

    private fun setupRecyclerView(view: View) {
        val location = advancedLocationManager.currentLocation
        // The location is captured once here. Every later item click sends this same location,
        // even if the current location changes afterwards.
        if (location == null) return

        recyclerView = view.findViewById(R.id.warning_list_recycler_view)
        warningListAdapter = AlertListAdapter(view.context, appLocale)
        recyclerView.adapter = warningListAdapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The clicked position selects an alert from the adapter, and that alert is encoded with
        // its serializer as the "Warning" extra.
        warningListAdapter.setItemClickListener { _, position, _, _ ->
            val activity = activity ?: return@setItemClickListener
            val intent = Intent(activity, WarningDetailActivity::class.java).apply {
                putExtra(
                    "WarningDetailActivity:locationModel",
                    kotlinSerializationIntegration.encodeLocation(location)
                )
                putExtra("WarningDetailActivity:WeatherCode", weatherCode)
                putExtra(
                    "Warning",
                    json.encodeToString(AlertModel.serializer(), warningListAdapter.getAlertModel(position))
                )
            }
            activity.startActivity(intent)
        }
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Offsets are raw pixels, not dp. The first item gets 32 px above it and every
                // other item gets 16 px. There is no bottom offset, so the gap between two items
                // is 16 px.
                val spacing = 32
                outRect.left = spacing
                outRect.right = spacing
                outRect.top = if (parent.getChildAdapterPosition(view) == 0) spacing else (spacing / 2)
            }
        })
    }

    private fun refreshAdView() {
        val location = advancedLocationManager.currentLocation ?: return
        val adView = adLayout ?: return
        // The correlator is reset before each request.
        adPresenter.resetCorrelator()
        // Large screens get a LEADERBOARD ad; all other screens get a BANNER.
        val adSize = if (resources.isLargeScreen()) AdViewSize.LEADERBOARD else AdViewSize.BANNER
        adPresenter.refreshAd(adView, location, AdProduct.Alerts, adSize, activity?.windowManager)
    }

    private fun refreshAlerts() {
        val location = advancedLocationManager.currentLocation ?: return
        // The result arrives asynchronously through the result LiveData that is observed in
        // onViewCreated.
        alertListPresenter.fetchAlerts(location)
    }

    private fun setupLocationTitle(parentLayout: View) {
        val location = advancedLocationManager.currentLocation ?: return
        // Fills the title format string with the location's name. If the layout has no such
        // TextView, the title is skipped.
        parentLayout.findViewById<TextView>(R.id.textview_location_name)?.text =
            getString(R.string.alert_list_screen_title, location.name)
    }

    /**
     * This must be called before onViewCreated for the toolbar to be bound.
     */
    fun setToolbarCreated(toolbarCreatedListener: ToolbarBinder) {
        this.toolbarCreatedListener = toolbarCreatedListener
    }

    companion object {
        /**
         * Takes no arguments. The location comes from the injected location manager at view time.
         */
        fun newInstance(): FragmentWarningList {
            return FragmentWarningList()
        }
    }
}
