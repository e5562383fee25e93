/*
 * Runs the setup screen for a home-screen weather widget, where the user picks a location from a
 * radio list, adjusts background transparency and saves. Checking a location stores it in
 * selectedLocation and asks the preview controller to refresh, and the controller's live data then
 * rebinds the preview views. Checking the current-location entry either turns on follow-me or
 * starts the background location permission flow, and its outcome either rebuilds the list or
 * reverts the check. Saving hands the location and alpha to the widget manager, and once that
 * manager reports this widget id, the activity returns RESULT_OK and finishes.
 */
package com.rensavel.android.features.widget.view

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.rensavel.android.common.permission.model.PermissionRequestStatus
import com.rensavel.android.common.permission.model.SimpleAlwaysAllowViewModel
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.locationsearch.view.LocationSearchActivity
import com.rensavel.android.features.widget.model.WidgetType
import com.rensavel.android.features.widget.model.WidgetViewModel
import analytics3.ClickTracker
import app.R
import app.di4.AdvancedLocationManager
import app.di4.ResourceUtils
import extensions.inflateView
import extensions.observeNonNull
import app.followme.FollowMeManager
import app.injection.DaggerInjector
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import permission.prompt.LocationPermissionPresenter
import app.permissions2.BackgroundLabelProvider
import app.widget.WeatherWidgetController
import app.widget.WidgetManager

abstract class BaseWidgetConfigureActivity : AppCompatActivity(R.layout.activity_widget_configure) {

    companion object {
        private const val KEY_APP_WIDGET_ID = "appWidgetId"

        // Radio button id of the "current location" entry
        private val currentLocationButtonId = 1197008420

        /**
         * Request code for the location search screen, matched in onActivityResult.
         */
        const val LOCATION_SEARCH_CODE = 0x34
        /**
         * Sent as a true boolean extra to the location search screen.
         */
        const val LOCATION_SEARCH_KEY = "__locationSearchForNewWidget"
        /**
         * Extra under which the search screen's result carries the chosen location as a JSON
         * string, decoded in onActivityResult.
         */
        const val RESULT_LOCATION_KEY = LOCATION_SEARCH_KEY + ".SelectedLocation"
    }

    /**
     * Default answer for shouldShowCondition, which subclasses may override.
     */
    private val showCondition = true

    /**
     * Receives the chosen location on save, and its updates stream decides when this screen
     * finishes.
     */
    @Inject
    lateinit var simpleWidgetPresenter: WidgetManager

    @Inject
    lateinit var appWidgetManager: AppWidgetManager

    @Inject
    lateinit var advancedLocationManager: AdvancedLocationManager

    @Inject
    lateinit var followMeManager: FollowMeManager

    /**
     * Its refreshWidget feeds the liveData that onCreate observes to redraw the preview.
     */
    @Inject
    lateinit var widgetPreviewPresenter: WeatherWidgetController

    @Inject
    lateinit var locationPermissionPresenter: LocationPermissionPresenter

    @Inject
    lateinit var clickEventCounter: ClickTracker

    @Inject
    lateinit var json: Json

    @Inject
    lateinit var permissionLabelProvider: BackgroundLabelProvider

    /**
     * Set by the radio listener when a known location is checked, then read on save and when a
     * denied permission request reverts the check.
     */
    private var selectedLocation: LocationModel? = null
    /**
     * Latest preview model, kept so updateBackground can reuse its background image.
     */
    private var widgetViewModel: WidgetViewModel? = null

    protected abstract val widgetType: WidgetType
    protected lateinit var requestManager: RequestManager

    /**
     * These views resolve on first use, which must come after super.onCreate has set the layout
     * passed to the constructor.
     */
    private val transparencySwitch: SwitchMaterial by lazy { findViewById(R.id.widgetConfigure_transparencySwitch) }
    private val transparencySlider by lazy { findViewById<Slider>(R.id.widgetConfigure_transparencySlider) }
    private val optionsButton: ImageButton by lazy { findViewById(R.id.widgetConfigure_options) }
    /**
     * This preview container doubles as the precise-location callout, whose visibility
     * updatePreciseCallout controls.
     */
    private val preciseCallout: RelativeLayout by lazy { findViewById(R.id.content_configure_widget_preview_container) }
    /**
     * The key matches AppWidgetManager.EXTRA_APPWIDGET_ID, and a missing extra gives 0, the
     * invalid widget id.
     */
    private val appWidgetId: Int by lazy { intent?.extras?.getInt(KEY_APP_WIDGET_ID, 0) ?: 0 }

    private fun inflatePreview() {
        // Size the preview stub to the widget's preview size before inflating it
        val widgetPreview = findViewById<ViewStub>(R.id.content_configure_widget_preview_stub)
        // ViewStub.inflate replaces the stub in the hierarchy, so later calls find no stub and
        // skip this block, inflating the preview once.
        widgetPreview?.also {
            it.layoutParams = it.layoutParams.apply {
                width = ResourceUtils.dpToPx(widgetType.previewSize.width)
                height = ResourceUtils.dpToPx(widgetType.previewSize.height)
            }
            it.layoutResource = widgetType.layoutRes
            it.inflate()
        }
        // Runs on every call, so a preview arriving later re-shows the container that onCreate may
        // have hidden.
        findViewById<RelativeLayout>(R.id.content_configure_widget_preview_transit).visibility = View.VISIBLE
    }

    protected open fun shouldShowCondition(): Boolean {
        return showCondition
    }

    private fun populateLocationList(selected: LocationModel? = null) {
        val modelList = advancedLocationManager.locationModelList
        // Follow-me entries are dropped unless background location is granted, and all other saved
        // locations are kept.
        val followMeTrueLocations = modelList.filter { !it.isFollowMe || locationPermissionPresenter.isBackgroundGranted() }
        val locationListView = findViewById<RadioGroup>(R.id.widget_locations_list)

        // To prevent duplication
        locationListView.removeAllViews()

        // Follow Me is the first option
        if (!locationPermissionPresenter.isBackgroundGranted() || !followMeManager.isFollowMeEnabled()) {
            // This entry gets the reserved id that the change listener treats as a request to set
            // up follow-me.
            val currentLocationView = inflateView(R.layout.list_item_default_location, locationListView, false) as? MaterialRadioButton

            currentLocationView?.also {
                it.text = resources.getString(R.string.resources_current_location)
                it.id = currentLocationButtonId
                locationListView.addView(it)
            }
        }
        followMeTrueLocations.forEach { location ->
            val locationView = inflateView(R.layout.list_item_default_location, locationListView, false) as? MaterialRadioButton
            locationView?.apply {
                text = if (location.isFollowMe) {
                    resources.getString(R.string.resources_current_location)
                } else {
                    location.name
                }
                // The model's hashCode is the button id, which lets check() and the listener map a
                // button back to its LocationModel.
                id = location.hashCode()
                locationListView.addView(this)
            }
        }

        // The listener is attached before check(), so the check below fires it, setting
        // selectedLocation and refreshing the preview.
        setLocationChangeListener(locationListView)
        if (selected != null) {
            locationListView.check(selected.hashCode())
        } else {
            // With no selected model, the first kept location is checked, and with none kept
            // nothing is checked and selectedLocation stays as it was.
            val default = followMeTrueLocations.firstOrNull()
            if (default != null) {
                locationListView.check(default.hashCode())
            }
        }
    }

    private fun restoreLocationSelection() {
        val locationListView = findViewById<RadioGroup>(R.id.widget_locations_list)
        // Detaching the listener first stops the reverted check from restarting the permission
        // flow or refreshing the preview.
        locationListView.setOnCheckedChangeListener(null)
        if (selectedLocation == null) {
            locationListView.clearCheck()
        } else {
            locationListView.check(selectedLocation.hashCode())
        }
        setLocationChangeListener(locationListView)
    }

    private fun updatePreciseCallout() {
        // With no locations, the callout keeps whatever visibility it already had.
        if (advancedLocationManager.locationModelList.isEmpty()) {
            return
        }

        val locationListView = findViewById<RadioGroup>(R.id.widget_locations_list)
        // Only the first model is checked, so the callout shows just when that model is follow-me,
        // is the checked one, and coarse location is granted.
        val followMeLocation = advancedLocationManager.locationModelList[0]
        preciseCallout.visibility = if (locationListView.checkedRadioButtonId == followMeLocation.hashCode() &&
            followMeLocation.isFollowMe &&
            locationPermissionPresenter.isCoarseLocationGranted()
        ) View.VISIBLE else View.GONE
    }

    private fun setLocationChangeListener(listView: RadioGroup) {
        // This filter is taken once when the listener is attached, so the list only picks up new
        // locations after it is attached again.
        val followLocationRequiredForeground = advancedLocationManager.locationModelList.filter { !(it.isFollowMe && !locationPermissionPresenter.isBackgroundGranted()) }
        listView.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == currentLocationButtonId) {
                // With background access, follow-me is enabled and the list is rebuilt once its
                // state arrives, otherwise the permission flow runs and its result comes back
                // through statusLiveData or onActivityResult.
                if (locationPermissionPresenter.isBackgroundGranted()) {
                    followMeManager.apply {
                        enableFollowMe()
                        getStateAndListen {
                            populateLocationList()
                        }
                    }
                } else {
                    locationPermissionPresenter.startLocationPermissionFlow(this, SimpleAlwaysAllowViewModel(this, permissionLabelProvider))
                }
            }
            updatePreciseCallout()

            // The reserved current-location id matches no model here, so checking it leaves
            // selectedLocation and the preview unchanged.
            followLocationRequiredForeground.find { checkedId == it.hashCode() }?.apply {
                selectedLocation = this
                widgetPreviewPresenter.refreshWidget(this, widgetType)
            }
        }
    }

    /**
     * Returns true whenever a saved non-follow-me location exists, and with an empty list it
     * returns false, which makes onCreate hide the preview container.
     */
    private fun isFollowMeSetupNeeded(): Boolean {
        val hasSavedLocation = advancedLocationManager.locationModelList.find { !it.isFollowMe } != null
        return if (!hasSavedLocation) {
            // Without saved locations, show the preview only for a follow me location with background permission
            advancedLocationManager.locationModelList.find { it.isFollowMe } != null && locationPermissionPresenter.isBackgroundGranted()
        } else {
            true
        }
    }

    private fun setupViews() {
        preciseCallout.background = null

        findViewById<TextView>(R.id.content_configure_widget_preview_implicit_message)?.apply {
            text = getString(R.string.update_location_precision_callout)
        }
        // Tracks the click and opens app settings, where the user can raise location precision,
        // since the callout only shows while coarse location is granted.
        findViewById<MaterialButton>(R.id.content_configure_widget_preview_implicit_button)?.setOnClickListener {
            clickEventCounter.trackCounted(
                "updateLocationPrecisionViaWidgetSetup",
                "locationPrivacy"
            )
            locationPermissionPresenter.openAppSettings(this)
        }
    }

    /**
     * Fills the inflated preview from the model, and subclasses may override it for their own
     * layouts.
     */
    protected open fun bindWidgetViewModel(widgetViewModel: WidgetViewModel) {
        // Follow me
        findViewById<TextView>(R.id.widget_current_location_icon).visibility = if (widgetViewModel.isFollowMe) View.VISIBLE else View.GONE

        // Location
        findViewById<TextView>(R.id.widgetPreview_location).text = widgetViewModel.locationName

        // Alerts
        findViewById<RelativeLayout>(R.id.alert_icon).visibility = if (widgetViewModel.showAlerts) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.widgetPreview_alertCount).apply {
            visibility = if (widgetViewModel.showAlertCount) View.VISIBLE else View.GONE
            text = widgetViewModel.alertCount.toString()
        }

        // Temperature
        val observationViewModel = widgetViewModel.observationViewModel
        // A missing observation shows "-" for the temperature and an empty unit.
        findViewById<TextView>(R.id.widgetPreview_temperature).text = observationViewModel?.temperature ?: "-"
        findViewById<TextView>(R.id.widgetPreview_temperatureUnit).text = observationViewModel?.temperatureUnit ?: ""

        // Condition
        if (shouldShowCondition()) {
            findViewById<TextView>(R.id.widgetPreview_condition).text = observationViewModel?.condition
        }
        // The feels-like value is formatted into a string resource, using "-" when absent.
        findViewById<TextView>(R.id.widgetPreview_feelsLike).text = resources.getString(R.string.resource_weather_feelslike, observationViewModel?.feelsLike ?: "-")

        // The also block returns the update time, so run clears the text only when that time is
        // null.
        findViewById<TextView>(R.id.widgetPreview_lastObservation).also { textView ->
            observationViewModel?.updateTime?.also {
                textView.text = resources.getString(R.string.base_value_as_of, it)
            } ?: run {
                textView.text = ""
            }
        }

        // Icon
        requestManager
            .load(observationViewModel?.weatherIconUrl)
            .placeholder(R.drawable.ic_noview)
            .into(findViewById<ImageView>(R.id.widgetPreview_iconImageView))

        //Background
        updateBackground()
    }

    /**
     * When the switch is checked, the preview shows the weather background at full opacity, and
     * otherwise a solid widget color faded by the slider.
     */
    private fun updateBackground() {
        findViewById<ImageView>(R.id.content_configure_widget_preview_image)?.apply {
            if (transparencySwitch.isChecked) {
                // If widget is transparent, use the observation's background or the default background
                setImageResource(
                    widgetViewModel?.observationViewModel?.backgroundImageRes ?: ResourceUtils.getBackgroundId(this@BaseWidgetConfigureActivity, null)
                )
                alpha = 1F
            } else {
                setImageResource(R.color.widget_background)
                alpha = getAlphaFromSlider()
            }
        }
    }

    /**
     * Gives preview opacity from 0 to 1, so a slider value of 30 gives (100 - 30) * 0.01 = 0.7.
     */
    private fun getAlphaFromSlider(value: Float? = null): Float {
        return (100 - (value ?: transparencySlider?.value ?: 0.5F)) * 0.01F
    }

    /**
     * Gives the same opacity on a 0 to 255 scale for the saved widget, so a value of 30 gives 70 *
     * 255 / 100 = 178.5, truncated to 178.
     */
    private fun getTransparencyAlpha(): Int {
        return ((100 - (transparencySlider?.value ?: 0.5F)) * 255 / 100).toInt()
    }

    private fun openLocationSearch() {
        val intent = Intent(this, LocationSearchActivity::class.java).also {
            it.putExtra(LOCATION_SEARCH_KEY, true)
        }
        // The result is handled by the LOCATION_SEARCH_CODE branch of onActivityResult.
        startActivityForResult(intent, LOCATION_SEARCH_CODE)
    }

    /**
     * Pushes the widget layout to the host first, then registers the widget only if a location is
     * selected, and with none the updates stream never reports this id.
     */
    private fun updateWidget(transparent: Boolean) {
        val views = RemoteViews(packageName, widgetType.layoutRes)
        appWidgetManager.updateAppWidget(appWidgetId, views)

        selectedLocation?.also {
            simpleWidgetPresenter.onWidgetAdded(this, appWidgetId, widgetType, it, transparent, getTransparencyAlpha())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            LOCATION_SEARCH_CODE -> {
                data?.extras?.getString(RESULT_LOCATION_KEY)?.apply {
                    // The decoded location is saved and the list is rebuilt with it checked, which
                    // also sets selectedLocation through the listener.
                    val model = json.decodeFromString<LocationModel>(this)
                    advancedLocationManager.saveLocation(model)
                    populateLocationList(model)
                }
            }

            // Back from the location permission request
            132 -> {
                // Same handling as the GRANTED status below: enable follow-me and rebuild, or
                // revert the radio check to selectedLocation.
                if (locationPermissionPresenter.isBackgroundGranted()) {
                    followMeManager.apply {
                        enableFollowMe()
                        getStateAndListen { populateLocationList() }
                    }
                } else {
                    restoreLocationSelection()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so every injected field is set before any code
        // below uses it.
        DaggerInjector.inject(this)
        super.onCreate(savedInstanceState)

        if (isFollowMeSetupNeeded()) {
            inflatePreview()
        } else {
            findViewById<RelativeLayout>(R.id.content_configure_widget_preview_transit).visibility = View.GONE
        }

        populateLocationList()

        // Every preview emission stores the model for updateBackground, makes sure the preview is
        // inflated and visible, and then binds it.
        widgetPreviewPresenter.liveData.observeNonNull(this) {
            widgetViewModel = it
            inflatePreview()
            bindWidgetViewModel(it)
        }

        // Configure UI transparency switch
        transparencySwitch.setOnClickListener {
            // The transparency row is hidden while the switch is checked, so the slider only
            // applies to the solid background.
            updateBackground()
            findViewById<RelativeLayout>(R.id.widget_transparency_row).also { row ->
                row.visibility = if (transparencySwitch.isChecked) View.GONE else View.VISIBLE
            }
        }

        // Configure UI background img transparency slider
        transparencySlider.addOnChangeListener { _, value, _ ->
            findViewById<ImageView>(R.id.content_configure_widget_preview_image)?.alpha = getAlphaFromSlider(value)
        }

        // The options button opens location search so the user can add a new location.
        optionsButton.setOnClickListener {
            openLocationSearch()
        }

        simpleWidgetPresenter.updates.observe(this) { appWidgetId ->
            if (appWidgetId == this@BaseWidgetConfigureActivity.appWidgetId) {
                // Updates for other widget ids are ignored, and only this widget's id ends the
                // screen with RESULT_OK and the id.
                val resultValue = Intent().apply {
                    putExtra(KEY_APP_WIDGET_ID, appWidgetId)
                }
                setResult(RESULT_OK, resultValue)
                finish()
            }
        }

        // Save passes the switch state as the transparent flag, along with the alpha derived from
        // the slider.
        findViewById<MaterialButton>(R.id.fragmentConfigureWidget_save)?.setOnClickListener {
            updateWidget(transparencySwitch.isChecked)
        }

        // Any status other than GRANTED reverts the radio check, so the current-location entry
        // does not stay checked without permission.
        locationPermissionPresenter.statusLiveData.observe(this) {
            when (it) {
                PermissionRequestStatus.GRANTED -> {
                    followMeManager.apply {
                        enableFollowMe()
                        getStateAndListen {
                            populateLocationList()
                            updatePreciseCallout()
                        }
                    }
                }
                else -> {
                    restoreLocationSelection()
                }
            }
        }

        setupViews()
        // Assigned last, yet it must be set before bindWidgetViewModel runs, because that method
        // uses it to load the weather icon.
        requestManager = Glide.with(this)
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on resume because permissions may have changed in app settings opened from the
        // callout.
        updatePreciseCallout()
    }
}
