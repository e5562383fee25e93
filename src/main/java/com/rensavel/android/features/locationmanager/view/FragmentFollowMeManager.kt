/*
 * A list row for follow me: it shows the follow-me status, lets the user switch follow me on or
 * off, and shows a callout asking for precise location. While the fragment is resumed it observes
 * the follow-me state and the active location from AdvancedLocationManager. It turns each update
 * into a title, a subtitle, a warning icon, the switch state and a highlighted background.
 * Toggling the switch goes to FollowMeManager, asking for location permission first when none is
 * granted. The callout button opens this app's system settings through a launcher registered in
 * onAttach. When the user returns, the callout is re-evaluated and follow me is refreshed.
 */
package com.rensavel.android.features.locationmanager.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.button.MaterialButton
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.permission.model.PermissionRequestStatus
import com.rensavel.weathereyeandroid.core.model.LocationModel
import com.rensavel.weathereyeandroid.unified.fragments.BaseFragment
import javax.inject.Inject
import resources.ResourceOverrider
import common.AdvancedLocationManager
import common.DensityUtils
import common.ObservableValue.ValueObserver
import permission.LocationPermissionPresenter
import injection.FragmentInjector
import services.FirebaseManager
import services.FollowMeManager
import services.FollowMeState
import services.FollowMeStatus
import analytics.ClickEventCounter

class FragmentFollowMeManager : BaseFragment() {
    @Inject
    lateinit var followMeManager: FollowMeManager
    @Inject
    lateinit var advancedLocationManager: AdvancedLocationManager
    @Inject
    lateinit var firebaseManager: FirebaseManager
    @Inject
    lateinit var locationPermissionPresenter: LocationPermissionPresenter
    @Inject
    lateinit var resourceOverrider: ResourceOverrider
    @Inject
    lateinit var clickEventCounter: ClickEventCounter
    @Inject
    lateinit var registry: ActivityResultRegistry
    /**
     * Assigned in onAttach, so launch must not be called before the fragment is attached.
     */
    lateinit var startForResult: ActivityResultLauncher<Intent>

    /**
     * Registered only between onResume and onPause, so state changes made while paused are caught
     * up by the direct render in onResume.
     */
    private val followMeStatusObserver = ValueObserver<FollowMeState>() { _, status ->
        updateFollowMeStatus(status)
    }

    private val locationModelObserver = ValueObserver<LocationModel?> { _, location ->
        applyLocationBackground(location)
    }

    /**
     * Each lookup runs once, on first access, and its result is kept by the lazy delegate, so
     * these must first be read after the view exists (onViewCreated or later).
     */
    private val line1TextView by lazy { view?.findViewById<TextView>(R.id.textview_follow_me_line_1) }
    private val line2TextView by lazy { view?.findViewById<TextView>(R.id.textview_follow_me_line_2) }
    private val warningIconView by lazy { view?.findViewById<ImageView>(R.id.imageview_warning_icon) }
    private val followMeSwitch by lazy { view?.findViewById<SwitchCompat>(R.id.checkbox_follow_me) }
    private val preciseCalloutView by lazy { view?.findViewById<RelativeLayout>(R.id.cnp_precise_callout) }
    private val preciseCalloutButton by lazy{ view?.findViewById<MaterialButton>(R.id.cnp_precise_callout_button)}

    /**
     * Tapping the row makes the follow-me location the selected one; when there is no follow-me
     * state or it has no location, the tap does nothing.
     */
    private val rootClickListener = View.OnClickListener {
        advancedLocationManager.followMeState()?.location()?.let { currentLocation ->
            advancedLocationManager.selectLocation(currentLocation)
        }
    }

    /**
     * When permission is missing and the fragment is attached, the manager is told a request is
     * pending before the system prompt shows; a denial comes back through observePermissionStatus.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            if (locationPermissionPresenter.hasLocationPermission()){
                followMeManager.enableFollowMe()
            } else if (activity != null) {
                followMeManager.onPermissionRequested()
                locationPermissionPresenter.requestLocationPermission(requireActivity())
            }
        } else {
            followMeManager.disableFollowMe()
        }

        // Runs after every toggle, because the callout depends on whether follow me is enabled.
        updateCalloutVisibility()
    }

    /**
     * A null state renders the same as an unchecked, idle row: default title, empty subtitle, no
     * warning.
     */
    private fun updateFollowMeStatus(followMeState: FollowMeState?) {
        val followMeDefaultTitle = resourceOverrider.getString(R.string.follow_me)

        if (followMeState == null) {
            line1TextView?.text = followMeDefaultTitle
            line2TextView?.text = ""
            warningIconView?.visibility = View.GONE
            setSwitchChecked(false)
            return
        }

        when (followMeState.status()) {
            FollowMeStatus.Success -> {
                // Logged on every Success render, including each one triggered from onResume, not
                // only on the first success.
                firebaseManager.logEvent("bl_followMeUser", Bundle().apply {putString("origin", "locationManager")})

                followMeState.location()?.let { line1TextView?.text = it.name }

                // The subtitle depends on permission level. Precise shows the postal code, or the
                // default title when it is null or blank (for example "  "). Approximate only
                // shows the "precise off" text with the warning icon. Anything else shows the
                // default title.
                if(locationPermissionPresenter.hasPreciseLocationPermission()) {
                    warningIconView?.visibility = View.GONE
                    val postalCode = followMeState.location()?.postalCode
                    if (postalCode.isNullOrBlank()) {
                        line2TextView?.text = followMeDefaultTitle
                    } else {
                        line2TextView?.text = getString(R.string.follow_me_precise_location_information, postalCode)
                    }
                } else if (locationPermissionPresenter.hasApproximateLocationPermission()) {
                    line2TextView?.text = getString(R.string.follow_me_precise_location_off)
                    warningIconView?.visibility = View.VISIBLE
                } else {
                    line2TextView?.text = followMeDefaultTitle
                    warningIconView?.visibility = View.GONE
                }

                line2TextView?.visibility = View.VISIBLE
                setSwitchChecked(true)
            }

            // These four statuses all mean follow me is off, so the subtitle is hidden and the
            // switch is unchecked.
            FollowMeStatus.Disabled,
            FollowMeStatus.SettingsDisabled,
            FollowMeStatus.SettingsDenied,
            FollowMeStatus.OnSettingsDisabled -> {
                line1TextView?.text = followMeDefaultTitle
                line2TextView?.text = ""
                line2TextView?.visibility = View.GONE
                warningIconView?.visibility = View.GONE
                setSwitchChecked(false)
            }

            else -> {
                // Any other status keeps the switch checked but reports follow me as unavailable.
                line1TextView?.text = followMeDefaultTitle
                line2TextView?.text = resourceOverrider.getString(R.string.follow_me_unavailable)
                line2TextView?.visibility = View.VISIBLE
                warningIconView?.visibility = View.GONE
                setSwitchChecked(true)
            }
        }
    }

    /**
     * The listener is detached so that syncing the switch to the state does not call
     * enableFollowMe or disableFollowMe again.
     */
    private fun setSwitchChecked(checked: Boolean) {
        followMeSwitch?.setOnCheckedChangeListener(null)
        followMeSwitch?.isChecked = checked
        followMeSwitch?.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * The row is highlighted only while the active location is the follow-me one; a null location
     * clears the background.
     */
    private fun applyLocationBackground(location: LocationModel?) {
        view?.background =
            if (location?.isFollowMe == true) {
                context?.let { ContextCompat.getDrawable(it, R.color.location_list_selected_foreground_color) }
            } else {
                null
            }
    }

    // the precise callout is shown only while follow me is on and the location permission is approximate
    private fun updateCalloutVisibility() {
        if (followMeManager.isFollowMeEnabled() && locationPermissionPresenter.hasApproximateLocationPermission()) {
            preciseCalloutView?.visibility = View.VISIBLE
        } else {
            preciseCalloutView?.visibility = View.GONE
        }
    }

    // turn off the toggle if the permission is denied
    private fun observePermissionStatus() {
        // Bound to viewLifecycleOwner, so it must be called from onViewCreated or later. Setting
        // isChecked at 182 keeps the listener attached, so the unchecked path runs disableFollowMe
        // and updates the callout.
        locationPermissionPresenter.permissionRequestStatus().observe(viewLifecycleOwner) { status ->
            when (status) {
                PermissionRequestStatus.DENIED -> {
                    followMeSwitch?.isChecked = false
                }
                else -> {}
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come first, because the registration below uses the injected registry.
        FragmentInjector.inject(this)
        // Registered in onAttach so that registration happens before the fragment is created. The
        // refresh is forced only when the user came back with both location and precise
        // permission.
        startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), registry, ActivityResultCallback<ActivityResult> {
            // Handle the result here
            updateCalloutVisibility()
            if (locationPermissionPresenter.hasLocationPermission() && locationPermissionPresenter.hasPreciseLocationPermission()) {
                followMeManager.refreshFollowMe(true)
            }
        })
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_follow_me_manager, container, false)
    }

    override fun onPause() {
        // Mirrors the two addObserver calls in onResume, so no updates reach this fragment while
        // paused.
        advancedLocationManager.followMeStateObservable().removeObserver(followMeStatusObserver)
        advancedLocationManager.activeLocationObservable().removeObserver(locationModelObserver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        updateCalloutVisibility()
        // The refresh runs before the observers are added, and both values are then rendered
        // directly, so the row is current without waiting for the next emission.
        followMeManager.refreshFollowMe(false)
        advancedLocationManager.followMeStateObservable().addObserver(followMeStatusObserver)
        advancedLocationManager.activeLocationObservable().addObserver(locationModelObserver)
        applyLocationBackground(advancedLocationManager.activeLocation())
        updateFollowMeStatus(advancedLocationManager.followMeState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes are set in pixels converted from dp: 12dp callout text, 10dp button text and a
        // 70×45dp button. The minimums are zeroed so the button can be smaller than its default
        // size.
        preciseCalloutView?.findViewById<TextView>(R.id.cnp_precise_callout_text)?.apply {
            setText(R.string.dropdown_precise_callout)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(12).toFloat())
        }

        preciseCalloutButton?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(10).toFloat())
            minimumWidth = 0
            minimumHeight = 0

            width = DensityUtils.dpToPx(70)
            height = DensityUtils.dpToPx(45)

            setOnClickListener {
                clickEventCounter.trackClickEvent("updateLocationPrecisionViaLocationsList", "locationPrivacy")
                val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI opens this app's details page; coming back runs the callback
                // registered in onAttach.
                settingsIntent.data = Uri.parse("package:" + activity?.packageName)
                startForResult.launch(settingsIntent)
            }
        }

        view.setOnClickListener(rootClickListener)

        // The permission observer needs the view lifecycle, so it is started here, followed by the
        // first callout evaluation.
        observePermissionStatus()
        updateCalloutVisibility()
    }
}
