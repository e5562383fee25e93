/*
 * Hosts one web-backed hub screen. onCreate injects dependencies, locks phones to portrait,
 * attaches the router to the fragment container and installs a hub fragment built from the two
 * parcelable extras that createIntent writes. Navigation events from any attached fragment that
 * implements WebNavigationEventDispatcher are handled here: alerts and news open their own
 * activities, BACK joins the back-press path and other types go to the router. System back
 * presses, BACK events and TelemetryCaller bus events all reach handleBackPress. Bus registration
 * and the web view's pause and resume follow onResume and onPause.
 */
package com.rensavel.android.features.welletro.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.webcontent.model.WebNavigationEvent
import com.rensavel.android.common.webcontent.model.WebNavigationEventDispatcher
import com.rensavel.android.features.alerts.model.AlertModel
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.newsdetail.model.NewsViewModel
import com.rensavel.android.features.newsdetail.view.NewsDetailActivity
import com.rensavel.android.features.welletro.model.WelleTroPageModel
import com.rensavel.weathereyeandroid.unified.activity.WarningDetailActivity
import events.TelemetryCaller
import extensions.observeNonNull
import app.startup2.StringHolder
import app.injection.DaggerInjector
import javax.inject.Inject
import app.location.background.ModelJsonParser
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.di4.ResourceUtils
import webrouting.WebContentRouter

class WelleTroActivity : AppCompatActivity() {

    /**
     * Filled from the intent extra in showHubFragment and later read to look up alerts by id.
     */
    private lateinit var pageModel: WelleTroPageModel
    private lateinit var currentLocation: LocationModel
    /**
     * Read once from the injected holder on first use, so injection must already have run, and
     * later changes to the holder are not seen by this activity.
     */
    private val weatherCode: String by lazy { currentWeatherType.value }
    /**
     * Looked up on every access, so it is whatever fragment the container holds at that moment, or
     * null.
     */
    private val currentFragment
        get() = activityFragmentManager.findFragmentById(R.id.fragment_container)

    @Inject
    lateinit var currentWeatherType: StringHolder

    @Inject
    lateinit var webContentRouter: WebContentRouter

    @Inject
    lateinit var activityFragmentManager: FragmentManager

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var json: Json

    @Inject
    lateinit var kotlinSerializationIntegration: ModelJsonParser


    companion object {
        /**
         * These extra keys must match the ones read in showHubFragment, and both models travel as
         * Parcelables.
         */
        fun createIntent(
            context: Context,
            pageModel: WelleTroPageModel,
            currentLocation: LocationModel
        ): Intent {
            val intent = Intent(context, WelleTroActivity::class.java)
            intent.putExtra("arg:page_model", pageModel)
            intent.putExtra("arg:current_location", currentLocation)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class can restore or attach fragments.
        DaggerInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_storm_centre)

        // Phones are held in portrait, while tablets keep the default orientation handling.
        if (!ResourceUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The router uses the same container as the hub fragment, so currentFragment can be
        // whichever of them last placed a fragment there.
        webContentRouter.attachTo(this, R.id.fragment_container)

        // This runs even when savedInstanceState is present, so after recreation the hub fragment
        // is replaced with a new one built from the extras.
        showHubFragment()

        // The callback is enabled from the start, so every back press goes through handleBackPress
        // instead of the default finish.
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }

    private fun showHubFragment() {
        // Lets the layout draw behind the system bars while keeping the insets stable.
        findViewById<View>(R.id.root_layout).systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setBackgroundImage()

        // A missing extra returns early, so no hub fragment is shown and the location extra is
        // never read.
        pageModel =
            intent.getParcelableExtra("arg:page_model") ?: return

        currentLocation =
            intent.getParcelableExtra("arg:current_location") ?: return

        val hubFragment = WelleTroHubFragment.newInstance(
            pageModel,
            currentLocation
        )

        // replace removes any fragment already in the container before adding the hub.
        activityFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                hubFragment
            )
            .commit()
    }

    /**
     * Attach to any fragment that implements the interface that needs to handle web navigation events.
     */
    override fun onAttachFragment(fragment: Fragment) {
        // The activity is the lifecycle owner here, so events keep arriving as long as the
        // activity lives, not the fragment.
        super.onAttachFragment(fragment)
        if (fragment is WebNavigationEventDispatcher) {
            fragment.navigationEventLiveData.observeNonNull(this) {
                handleWebNavigation(it)
            }
        }
    }

    private fun handleWebNavigation(it: WebNavigationEvent) {
        when (it.navigation) {
            // Going through the dispatcher lets BACK reach backPressedCallback and so
            // handleBackPress.
            WebContentRouter.NavigationType.BACK -> onBackPressedDispatcher.onBackPressed()
            WebContentRouter.NavigationType.GOV_ALERTS -> {
                // The event data holds the alert id. A null id, a null alert list or no matching
                // alert makes the event do nothing.
                val alertId = it.data ?: return
                val alertModel = pageModel.alerts?.find { alert ->
                    alert.id == alertId
                } ?: return

                // Location and alert are sent as JSON strings encoded with the injected Json, not
                // as Parcelables.
                Intent(this, WarningDetailActivity::class.java).also { intent ->
                    intent.putExtra(
                        "WarningDetailActivity:locationModel",
                        json.encodeToString(currentLocation)
                    )
                    intent.putExtra("WarningDetailActivity:WeatherCode", weatherCode)
                    intent.putExtra("Warning", json.encodeToString(alertModel))

                    startActivity(intent)
                }
            }
            WebContentRouter.NavigationType.NEWS -> {
                // Data that is not a String is ignored, and the same URL is passed for both URL
                // arguments.
                val url = it.data as? String ?: return
                val title = getString(R.string.full_app_name)
                val newsViewModel = NewsViewModel(title, url, url)

                startActivity(
                    NewsDetailActivity.createIntent(
                        this,
                        currentLocation,
                        newsViewModel,
                        kotlinSerializationIntegration
                    )
                )
            }
            else -> {
                // Every other navigation type goes to the router along with the cached weather
                // code.
                webContentRouter.handleNavigation(it, weatherCode)
            }
        }
    }

    /**
     * set the background image overlay based on weather type.
     */
    private fun setBackgroundImage() {
        // If the layout has no view with this id, nothing is set.
        findViewById<ImageView>(R.id.dynamic_weather_background)?.apply {
            setImageResource(ResourceUtils.getBackgroundId(this@WelleTroActivity, weatherCode))
        }
    }

    /**
     * Delivered on the main thread only while registered, between onResume and onPause. Any
     * TelemetryCaller acts as a back press.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(caller: TelemetryCaller) {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        // The check is needed because EventBus throws when the same subscriber registers twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
        (currentFragment as? WelleTroHubFragment)?.resumeWebView()
        super.onResume()
    }

    override fun onPause() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        (currentFragment as? WelleTroHubFragment)?.pauseWebView()
        super.onPause()
    }

    fun handleBackPress() {
        // The router's own back handling goes first, then the web view's history. The activity
        // finishes only when neither one uses the press.
        if (webContentRouter.handleBack()) return

        val welleTroHubFragment = currentFragment as? WelleTroHubFragment
        if (welleTroHubFragment?.goBackInWebView() == true) return

        finish()
    }

    override fun onDestroy() {
        (currentFragment as? WelleTroHubFragment)?.destroyWebView()
        super.onDestroy()
    }
}
