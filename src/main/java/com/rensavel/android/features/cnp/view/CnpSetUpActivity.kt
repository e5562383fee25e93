/*
 * Runs a notification sign-up screen that embeds a Flutter view over a weather-based background
 * and shows a callout asking for precise location. The presenter emits events, and the activity
 * turns them into location or notification permission prompts. Results come back either through
 * observed event streams or through onActivityResult with request codes 132 and 133. Each result
 * ends in presenter.subscribe or skipSubscription. The FlutterWrapper is shared across the
 * lifecycle: it is switched to VIEW mode and handed a view in onCreate, attached in onPostCreate,
 * resumed in onResume, and reset, released and detached in onDestroy.
 */
package com.rensavel.android.features.cnp.view

import analytics.EventTracker
import analytics.ViewEventNoCounter
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import cnp.CnpSetUpPresenter
import com.google.android.material.button.MaterialButton
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.permission.model.DefaultAlwaysAllowViewModel
import com.rensavel.android.common.permission.model.PermissionRequestStatus
import com.rensavel.android.common.util.UiUtils
import dagger.android.AndroidInjection
import display.WindowInsetsUtils
import flutterbridge.FlutterWrapper
import followme.LocationPermissionManager
import io.flutter.embedding.android.FlutterSurfaceView
import io.flutter.embedding.android.FlutterView
import javax.inject.Inject
import labels.PermissionLabelProvider
import notifications.NotificationSource
import observers.observeEvent
import permissions.BackgroundLocationHelper
import permissions.LocationPermissionHelper
import tracking.PageTracker
import weather.WeatherType

class CnpSetUpActivity : AppCompatActivity() {
    @Inject lateinit var navigationTracker: PageTracker
    @Inject lateinit var cnpSetUpPresenter: CnpSetUpPresenter
    @Inject lateinit var locationPermissionPresenter: LocationPermissionHelper
    @Inject lateinit var notificationPermissionPresenter: BackgroundLocationHelper
    @Inject lateinit var viewEventNoCounter: ViewEventNoCounter
    @Inject lateinit var clickEventCounter: EventTracker
    @Inject lateinit var followMeManager: LocationPermissionManager
    @Inject lateinit var currentWeatherType: WeatherType
    @Inject lateinit var uiUtils: UiUtils
    @Inject lateinit var flutterWrapper: FlutterWrapper
    @Inject lateinit var permissionLabelProvider: PermissionLabelProvider

    /**
     * Set by setupFlutterView so onPostCreate can attach it and onDestroy can detach it; it stays
     * null until then, and the safe calls skip it.
     */
    private var flutterView: FlutterView? = null

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, CnpSetUpActivity::class.java)
        }

        /**
         * Asks the location helper for precise location, then records the click under its event
         * name and category.
         */
        private fun onPreciseCalloutButtonClicked(activity: CnpSetUpActivity, view: View) {
            activity.locationPermissionPresenter.requestPreciseLocation(activity)
            activity.clickEventCounter.trackClick("updateLocationPrecisionViaCustomNotifications", "locationPrivacy")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the setup calls below read lateinit fields, which would
        // throw if they were still unset.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cnp_set_up_screen)

        // Phones are locked to portrait; tablets keep free rotation.
        if (!WindowInsetsUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The Flutter view must exist before onPostCreate attaches it. Observers are registered
        // before presenter.start so no event it emits at start is missed.
        setupFlutterView()
        uiUtils.setupWindow(this)
        setupToolbar()
        loadBackgroundImage()
        observeViewModels()
        setupPreciseCallout()
        cnpSetUpPresenter.start()
    }

    override fun onDestroy() {
        // Teardown puts the wrapper back in DEFAULT mode and releases it before detaching the view
        // made in setupFlutterView.
        flutterWrapper.setMode(FlutterWrapper.Mode.DEFAULT)
        flutterWrapper.release()
        flutterView?.let { flutterWrapper.detachView(it) }
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Attachment waits until onCreate has finished and the view is already in the container.
        flutterView?.let { flutterWrapper.attachView(it) }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so a precision change made while the screen was paused is
        // reflected.
        updateCalloutVisibility()
        navigationTracker.trackPage("notifications", this)
        viewEventNoCounter.trackView("notificationsSignUpPage", "notifications")
        flutterWrapper.resume()
    }

    private fun updateCalloutVisibility() {
        val callout = findViewById<View>(R.id.cnp_precise_callout)
        // The callout shows only when follow-me is enabled and precise location is missing; for
        // example, follow-me enabled with only approximate location shows it.
        callout.isVisible = followMeManager.isEnabled() && !locationPermissionPresenter.hasPreciseLocation()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow acts as back, and returning true marks the event handled.
        onBackPressed()
        return true
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.cnp_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.t(true)
        supportActionBar?.u(true)
    }

    private fun loadBackgroundImage() {
        val imageName = currentWeatherType.backgroundImageName()
        // A null or blank image name leaves the layout's default background unchanged.
        if (imageName != null && !imageName.isBlank()) {
            findViewById<ImageView>(R.id.cnp_set_up_screen_background)
                .setImageResource(WindowInsetsUtils.getDrawableResId(this, imageName))
        }
    }

    private fun observeViewModels() {
        // A true request opens the location prompt, while a false one skips the subscription
        // entirely.
        cnpSetUpPresenter.followMeRequests().observeEvent(this) { isRequested ->
            if (isRequested) {
                requestLocationPermission()
            } else {
                cnpSetUpPresenter.skipSubscription()
            }
        }

        // This stream always opens the location prompt, whatever its payload.
        cnpSetUpPresenter.locationPermissionRequests().observeEvent(this) {
            requestLocationPermission()
        }

        // It subscribes to PSA followMe only if notification permission is already held, passing
        // whether location was granted; otherwise it skips. In both cases the callout is refreshed
        // and follow-me is marked as prompted.
        locationPermissionPresenter.permissionResults().observeEvent(this) { permissionState ->
            if (notificationPermissionPresenter.isNotificationPermissionGranted()) {
                cnpSetUpPresenter.subscribe(
                    NotificationSource.Type.PSA,
                    "followMe",
                    (permissionState == PermissionRequestStatus.GRANTED),
                )
            } else {
                cnpSetUpPresenter.skipSubscription()
            }
            updateCalloutVisibility()
            followMeManager.setPermissionPrompted(true)
        }

        // The pair goes to the notification helper, which hands it back later through
        // pendingSubscription once permission is granted.
        cnpSetUpPresenter.subscriptionRequests().observeEvent(this) { pair ->
            notificationPermissionPresenter.requestNotificationPermission(
                this,
                subscriptionInfo = pair,
            )
        }

        // Only a grant acts: the stored pair is subscribed with true. A denial, or a grant with no
        // stored pair, does nothing.
        notificationPermissionPresenter.notificationPermissionResults().observeEvent(this) { permissionState ->
            if (permissionState == PermissionRequestStatus.GRANTED) {
                val pair = notificationPermissionPresenter.pendingSubscription() ?: return@observeEvent
                cnpSetUpPresenter.subscribe(pair.first, pair.second, true)
            }
        }
    }

    private fun setupFlutterView() {
        flutterWrapper.setMode(FlutterWrapper.Mode.VIEW)
        // The second argument asks the surface view to render transparently.
        val view = FlutterView(this, FlutterSurfaceView(this, true))
        flutterView = view
        findViewById<ViewGroup>(R.id.cnp_set_up_screen_container).addView(view)
    }

    private fun setupPreciseCallout() {
        // One tint colour is shared by the callout text, its compound drawables, and the button
        // text and stroke.
        val tintColor = getColor(R.color.text_dark_primary_color)

        val textView = findViewById<TextView>(R.id.cnp_precise_callout_text)
        textView.setTextColor(tintColor)

        // compoundDrawables always has four slots, with null for empty ones, which the safe call
        // skips. SRC_IN recolours each drawable while keeping its alpha.
        for (drawable in textView.compoundDrawables) {
            drawable?.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        }

        val innerButton = findViewById<MaterialButton>(R.id.cnp_precise_callout_button)
        innerButton.setTextColor(tintColor)
        innerButton.setStrokeColorResource(R.color.text_dark_primary_color)
        // The activity reference is captured so the companion helper can reach its injected
        // fields.
        val activity = this
        innerButton.setOnClickListener { view -> onPreciseCalloutButtonClicked(activity, view) }
    }

    @Suppress("DEPRECATION")
    private fun requestLocationPermission() {
        locationPermissionPresenter.requestPermission(
            this,
            DefaultAlwaysAllowViewModel(this, permissionLabelProvider),
        )
    }

    // 132: location permission flow result, 133: notification permission flow result
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This mirrors the permissionResults observer, but it reads the current location
        // permission instead of a reported result.
        if (requestCode == 132) {
            if (notificationPermissionPresenter.isNotificationPermissionGranted()) {
                cnpSetUpPresenter.subscribe(
                    NotificationSource.Type.PSA,
                    "followMe",
                    locationPermissionPresenter.hasLocationPermission(),
                )
            } else {
                cnpSetUpPresenter.skipSubscription()
            }
            updateCalloutVisibility()
            followMeManager.setPermissionPrompted(true)
        } else if (requestCode == 133 && notificationPermissionPresenter.isNotificationPermissionGranted()) {
            val pair = notificationPermissionPresenter.pendingSubscription() ?: return
            cnpSetUpPresenter.subscribe(pair.first, pair.second, true)
        }
    }
}
