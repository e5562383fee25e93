/*
 * Hosts a portrait web view that shows highway conditions for a location passed in the launching
 * intent. onCreate decodes that location, asks the presenter to load it, and loads each URL the
 * presenter publishes into the web view. Navigation events from both the JavaScript interceptor
 * and the web view client go to dispatchNavigationEvent, which either closes the screen or hands
 * the event to the content router. Each resume reports a screen view and an analytics event built
 * from the same location.
 */
package com.rensavel.android.features.highwayconditions.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.webcontent.model.WebNavigationEvent
import com.rensavel.android.features.location.model.LocationModel
import analytics.AnalyticsEventBuilder
import extensions.applyActivityDefaults
import extensions.observeNonNull
import highwayconditions.HighwayConditionsPresenter
import injection.ActivityInjector
import jsonconfig.JsonProvider
import pagetracking.PageNameBuilder
import pagetracking.PageTracker
import serialization.SettingsSerializer
import tracking.AnalyticsTracker
import webclient.HighwayConditionsWebViewClient
import webcontent.WebContentRouter
import webloading.WebLoader
import webtracking.WebTrackingInterceptor
import javax.inject.Inject

class HighwayConditionsActivity : AppCompatActivity(R.layout.highway_conditions_activity) {
    @Inject
    lateinit var highwayConditionsWebViewClient: HighwayConditionsWebViewClient

    @Inject
    lateinit var webTrackingInterceptor: WebTrackingInterceptor

    @Inject
    lateinit var webLoader: WebLoader

    @Inject
    lateinit var highwayConditionsPresenter: HighwayConditionsPresenter

    @Inject
    lateinit var webContentRouter: WebContentRouter

    @Inject
    lateinit var kotlinSerializationIntegration: SettingsSerializer

    @Inject
    lateinit var navigationTracker: PageTracker

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    /**
     * Built on first access, which happens when the first URL arrives, so the injected interceptor
     * and client are already set by then. The interceptor is exposed to page scripts under the
     * given name. This is null if the layout has no view with that id, and then incoming URLs are
     * skipped.
     */
    private val webView: WebView? by lazy {
        findViewById<WebView>(R.id.highway_conditions_web_view)?.also {
            it.addJavascriptInterface(webTrackingInterceptor, "TwnAndroidWebPostMessageInterceptor")

            it.webViewClient = highwayConditionsWebViewClient
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
        }
    }

    /**
     * Stays null when the intent has no "Location" extra. In that case nothing is loaded and
     * analytics record a null location.
     */
    private var locationModel: LocationModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so every lateinit field is set before any line below reads it.
        ActivityInjector.inject(this)
        super.onCreate(savedInstanceState)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        applyActivityDefaults(this)

        intent.getStringExtra("Location")?.let {
            locationModel = kotlinSerializationIntegration.decodeLocation(it)
        }

        highwayConditionsPresenter.getUrl().observeNonNull(this) {
            webView?.loadUrl(it)
        }

        webTrackingInterceptor.getNavigationEvents().observeNonNull(this) {
            dispatchNavigationEvent(it)
        }

        highwayConditionsWebViewClient.getNavigationEvents().observeNonNull(this) {
            dispatchNavigationEvent(it)
        }

        webContentRouter.attach(this, R.id.fragment_container)
        // Without a decoded location the presenter is never asked to load, so no URL reaches the
        // web view.
        locationModel?.let {
            highwayConditionsPresenter.load(it)
        }
    }

    override fun onResume() {
        super.onResume()
        navigationTracker.trackScreen("highwayConditions", this)
        // Sent on every resume, not only the first, so each return to this screen is counted
        // again.
        trackingManager.track(
            AnalyticsEventBuilder()
                .add("Location", locationModel)
                .add(
                    "PageName",
                    PageNameBuilder.build(
                        "maps",
                        "prototypeHighwayConditions",
                        locationModel,
                        false
                    )
                )
                .add("Product", "maps")
                .add("SubProduct", "prototypeHighwayConditions")
        )
    }

    private fun dispatchNavigationEvent(event: WebNavigationEvent) {
        // A BACK event from either source closes this screen; any other navigation goes to the
        // router.
        when (event.navigation) {
            WebContentRouter.Navigation.BACK -> finish()
            else -> webContentRouter.navigate(event)
        }
    }

    companion object {
        fun createIntent(context: Context, locationModel: LocationModel): Intent {
            return Intent(context, HighwayConditionsActivity::class.java).apply {
                // Writes under the same "Location" key that onCreate reads. The serializer here is
                // built from JsonProvider, while onCreate decodes with the injected one, so both
                // must agree on the format.
                putExtra("Location", SettingsSerializer(JsonProvider.getJson()).encodeLocation(locationModel))
            }
        }
    }
}
