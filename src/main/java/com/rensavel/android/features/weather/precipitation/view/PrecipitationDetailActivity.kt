/*
 * Hosts the precipitation detail screen inside an activity, together with a banner ad, a toolbar
 * and a weather background. onCreate injects dependencies and inflates the layout. It then reads
 * the weather code and a serialized location from the intent extras and wires the ad height
 * observer, toolbar and background. Each onResume adds the precipitation fragment if it is absent,
 * schedules the ad load and sends a tracking event. The location parsed in onCreate is shared by
 * the fragment, the ad request and the tracking event.
 */
package com.rensavel.android.features.weather.precipitation.view

import activityinjection.ActivityInjector
import ads2.AdPresenter
import analytics.TrackingData
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.common.util.UiUtils
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.ads.model.AdViewSize
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.weathereyeandroid.unified.activity.WeatherSensibleActivity
import extensions.isTablet
import javax.inject.Inject
import navigation.buildPageName
import app.location.background.ModelJsonParser
import analytics3.AnalyticsTracker
import app.di4.ResourceUtils
import app.startup2.StringHolder

class PrecipitationDetailActivity : WeatherSensibleActivity() {
    @Inject lateinit var trackingManager: AnalyticsTracker
    @Inject lateinit var adPresenter: AdPresenter
    @Inject lateinit var uiUtils: UiUtils
    @Inject lateinit var currentWeatherType: StringHolder
    @Inject lateinit var kotlinSerializationIntegration: ModelJsonParser
    private var toolbar: Toolbar? = null
    private var adViewLayout: PublisherAdViewLayout? = null
    private var sspAdContainer: ViewGroup? = null
    private var location : LocationModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pss)
        // Only large screens may rotate; every other device is held in portrait.
        if (!ResourceUtils.isLargeScreen(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // When there are no extras, weatherCode and location are left unset, and a null location
        // later stops the ad load.
        intent?.extras?.let { arguments ->
            weatherCode = arguments.getString("weatherCode")
            location = kotlinSerializationIntegration.parseLocation(arguments.getString("Location") ?: "")
        }

        adViewLayout = findViewById(R.id.publisher_ad_view)
        sspAdContainer = findViewById(R.id.ssp_ad)

        // Each height the ad presenter emits is written into the ad container's layout params; if
        // the container or its params are missing, the update is dropped.
        adPresenter.heightData.observe(this, Observer { height ->
            val layoutParams = sspAdContainer?.layoutParams
            layoutParams?.height = height
        })

        uiUtils.configure(this)
        setupToolbar()
        setupBackground()
    }

    override fun onResume() {
        super.onResume()
        // The fragment is added before the ad is scheduled and the page is tracked, and all three
        // repeat on every resume.
        loadFragment()
        scheduleAdLoad()
        trackingManager.track(TrackingData()
            .put("Location", location)
            .put("PageName", buildPageName("precipStartStop", location = location, withLocationName = true))
            .put("Product", "precipStartStop"))
    }

    private fun loadFragment() {
        // The guard checks for an existing fragment under the same "content" string that is used
        // as the tag below; when one is found, later resumes add no duplicate.
        if (supportFragmentManager.m0("content") != null) {
            return
        }
        // Fades the fragment in and out and places it in container_content; the location reaches
        // it through the arguments set by newInstance.
        supportFragmentManager.q()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .r(R.id.container_content, FragmentPrecipitation.newInstance(location), "content")
            .i()
    }

    private fun scheduleAdLoad() {
        // The load silently does nothing when the ad layout, the parsed location or the ad
        // container is missing.
        val layout = adViewLayout ?: return
        val location = location ?: return
        val container = sspAdContainer ?: return

        // Posting to the container defers the request through its message queue, so it runs after
        // the current onResume work rather than inline.
        container.post {
            loadAd(this@PrecipitationDetailActivity, layout, location)
        }
    }

    private fun setupToolbar() {
        toolbar = findViewById(R.id.pss_chart_toolbar)
        // The toolbar becomes the action bar only when the layout contains it.
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.t(true)
        }

    }

    private fun setupBackground() {
        findViewById<ImageView>(R.id.dynamic_weather_background)?.let {
            // The background image is chosen from the current weather type held in the injected
            // StringHolder.
            it.setImageResource(ResourceUtils.getBackgroundId(this, currentWeatherType.value))
        }
    }

    companion object {
        /**
         * The activity is passed in explicitly, and its injected adPresenter and windowManager are
         * reached through with(activity).
         */
        private fun loadAd(activity: PrecipitationDetailActivity,
                           adLayout: PublisherAdViewLayout,
                           location: LocationModel) {
            with(activity) {
                // Tablets get a leaderboard-sized ad; all other devices get a standard banner,
                // both under the PSS product.
                val adViewSize = if (isTablet(resources)) {
                    AdViewSize.LEADERBOARD
                } else {
                    AdViewSize.BANNER
                }
                adPresenter.loadBanner(
                    adLayout,
                    location,
                    AdProduct.PSS,
                    adViewSize,
                    windowManager
                )
            }
        }

    }
}
