/*
 * Hosts the storm centre screen. It reads a page model, a location and a weather code from its
 * launch intent, draws a weather background, and places a StormCentreHubFragment in
 * fragment_container. Navigation events from attached fragments that implement
 * WebContentNavigationEventDispatcher go to dispatchNavigation. There, BACK joins the normal back
 * chain, GOV_ALERTS opens WarningDetailActivity for the matching alert, and every other event goes
 * to the injected WebContentRouter. The activity is registered on the EventBus only between
 * onResume and onPause, so BackArrowPressedEvent reaches it only while it is resumed.
 */
package com.rensavel.android.features.stormcentre.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ui.observeChanges
import com.rensavel.android.common.webcontent.model.WebContentNavigationEvent
import com.rensavel.android.common.webcontent.model.WebContentNavigationEventDispatcher
import com.rensavel.android.features.stormcentre.model.StormCentrePageModel
import com.rensavel.weathereyeandroid.core.model.LocationModel
import com.rensavel.weathereyeandroid.unified.activity.WarningDetailActivity
import com.rensavel.weathereyeandroid.unified.activity.WeatherSensibleActivity
import com.rensavel.weathereyeandroid.unified.common.UiUtils
import com.rensavel.weathereyeandroid.unified.events.BackArrowPressedEvent
import dagger.android.AndroidInjection
import app.core.common.base.webcontent.navigation.WebContentRouter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StormCentreActivity : WeatherSensibleActivity() {

    private lateinit var currentLocation: LocationModel

    @Inject
    lateinit var webContentRouter: WebContentRouter

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var activityFragmentManager: FragmentManager

    private lateinit var pageModel: StormCentrePageModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that the @Inject fields are set before the rest of onCreate and
        // setUpPage use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_storm_centre)

        // Phones are locked to portrait. Tablets keep whatever orientation the system picks.
        if (!UiUtils.isTablet(this@StormCentreActivity)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The router is attached to the same container that setUpPage fills with the hub fragment.
        webContentRouter.attach(this, R.id.fragment_container)

        setUpPage()
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is WebContentNavigationEventDispatcher) {
            // Every event posted by such a fragment is routed through dispatchNavigation. The
            // observer is scoped to the activity's lifecycle, not to the fragment's view.
            fragment.navigationEventLiveData.observeChanges(this) { dispatchNavigation(it) }
        }
    }

    override fun onBackPressed() {
        // Back handling runs in a fixed order. The router gets the first chance, then the hub
        // fragment's web history, and the activity finishes only if neither consumes the press.
        if (webContentRouter.handleBack()) return
        val fragment = activityFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is StormCentreHubFragment && fragment.goBackIfPossible()) return
        finish()
    }

    private fun setUpPage() {
        // These flags let the layout extend behind the navigation bar while keeping insets stable
        // as system bars show or hide.
        findViewById<View>(R.id.root_layout).systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        applyWeatherBackground()

        // Both extras are required. If either is missing, setUpPage returns before any fragment is
        // created.
        intent.getParcelableExtra<StormCentrePageModel>("arg:page_model")?.let { pageModel = it } ?: return
        (intent.getSerializableExtra("arg:current_location") as LocationModel?)
            ?.let { currentLocation = it } ?: return

        val stormCentreFragment = StormCentreHubFragment.newInstance(pageModel.pageUrl, currentLocation)
        activityFragmentManager.beginTransaction().run {
            r(R.id.fragment_container, stormCentreFragment)
            i()
        }
    }

    /**
     * The event is delivered on the main thread, and only while the activity is registered between
     * onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(backArrowPressed: BackArrowPressedEvent) {
        onBackPressed()
    }

    override fun onPause() {
        // The isRegistered checks keep registration balanced, because EventBus throws if the same
        // subscriber is registered twice.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        super.onPause()
    }

    override fun onResume() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
        super.onResume()
    }

    private fun dispatchNavigation(event: WebContentNavigationEvent) {
        // A BACK request from the web content runs the same chain as a hardware back press.
        if (event.navigation == WebContentRouter.Navigation.BACK) {
            onBackPressed()
            return
        }

        if (event.navigation == WebContentRouter.Navigation.GOV_ALERTS) {
            // The event's data is used as an alert id and matched against pageModel.alerts. If the
            // data is null, the list is null, or no id matches, nothing is launched. The method
            // still returns, so the router never receives GOV_ALERTS events.
            event.data?.let { warningId ->
                val g = Gson()
                val warning = pageModel.alerts?.firstOrNull { it.id == warningId } ?: return
                Intent(this, WarningDetailActivity::class.java).apply {
                    // The location and the warning are passed as Gson JSON strings under these
                    // keys, rather than as Parcelable or Serializable extras.
                    putExtra("WarningDetailActivity:locationModel", g.toJson(currentLocation))
                    putExtra("WarningDetailActivity:WeatherCode", weatherCode)
                    putExtra("Warning", g.toJson(warning))
                    this@StormCentreActivity.startActivity(this)
                }
            }
            return
        }

        // Remaining navigation types are routed with the current weatherCode, which is set in
        // applyWeatherBackground.
        webContentRouter.route(event, weatherCode)
    }

    private fun applyWeatherBackground() {
        // weatherCode is an inherited field. It is set here from the intent extra, which may be
        // null, and is read later by dispatchNavigation.
        weatherCode = this.intent.extras?.getString("weatherCode")
        findViewById<ImageView>(R.id.dynamic_weather_background)
            ?.setImageResource(UiUtils.weatherBackground(this, weatherCode))
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            pageModel: StormCentrePageModel,
            currentLocation: LocationModel,
            weatherCode: String
        ): Intent = Intent(context, StormCentreActivity::class.java).apply {
            // These keys must match the ones read back in setUpPage and applyWeatherBackground.
            putExtra("arg:page_model", pageModel)
            putExtra("arg:current_location", currentLocation)
            putExtra("weatherCode", weatherCode)
        }
    }
}
