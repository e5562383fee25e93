/*
 * Shows historical weather charts in a WebView whose URLs arrive through
 * historicalChartsPresenter.urlLiveData. FragmentInjector sets the lateinit dependencies in
 * onAttach, before any other callback reads them. onViewCreated sets up the WebView, its client
 * and JavaScript interface. A page listener fades out the shimmer placeholder and reveals the
 * WebView once the first page content commits. onResume, and configuration changes while the
 * WebView is visible, pass the current location to the presenter. A backHandler given to
 * newInstance is dismissed in place of the usual visible-screen logging while it is showing.
 */
package com.rensavel.android.features.weather.historical.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.webcontent.model.WebNavigationEvent
import com.rensavel.android.common.webcontent.view.ExternalUrlWebViewClient
import com.rensavel.android.common.webcontent.view.WebPageListener
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.weather.common.model.WeatherTypeable
import com.rensavel.weathereyeandroid.core.setting.IConfiguration
import com.rensavel.weathereyeandroid.unified.fragments.FragmentScreen
import ads2.AdCallback
import ad.card.AdProductProvider
import analytics2.FirebaseTracker
import analytics3.AnalyticsTracker
import app.di4.AdvancedLocationManager
import app.followme.AnalyticsLogger
import app.tracking.WebEventTracker
import extensions.observeNonNull
import app.viewmodel.LocationUrlViewModel
import router.WebContentRouter
import injection.FragmentInjector

class FragmentWeatherHistorical : FragmentScreen(), AdProductProvider, WeatherTypeable {

    /**
     * Stores the type directly, but onCreate later overwrites it with the bundle value (possibly
     * null), so a value set before onCreate does not survive.
     */
    override fun setWeatherType(type: String?) {
        this.weatherType = type
    }

    private var weatherType: String? = null

    private fun routeWebNavigation(event: WebNavigationEvent) {
        webContentRouter.route(event)
    }

    override fun getScreen(): FirebaseTracker? = rxNavigationTracker

    override fun getScreenName(): String? = "historical"

    /**
     * Runs from onResume; while the back handler is showing, it is dismissed and both super and
     * the page event log are skipped for that call.
     */
    override fun onScreenVisible() {

        val e = backHandler
        if (e != null && e.isShowing) {
            e.dismiss()
        } else {
            super.onScreenVisible()

            firebaseManager.logEvent("bl_forecastPage", null)
        }
    }

    override fun isAdEnabled(): Boolean = true

    override fun getAdProduct(): AdProduct = AdProduct.Historical

    /**
     * Injection comes before super.onAttach so every lateinit field is set before any lifecycle
     * callback or listener touches it.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    lateinit var historicalStore: AnalyticsTracker

    private var parentView: View? = null
    private var webView: WebView? = null
    private var shimmerView: View? = null
    private var backHandler: AdCallback? = null

    /**
     * Reloads only after the WebView has been made visible by the page listener; if there is no
     * current location, nothing is reloaded.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.webView?.let {
            if (it.visibility == View.VISIBLE) {
                val currentLocation = advancedLocationManager.currentLocation
                currentLocation?.let { location -> historicalChartsPresenter.loadLocation(location) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        weatherType = arguments?.getString(BUNDLE_KEY_WEATHER_TYPE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_weather_historical, container, false)
    }

    /**
     * Destroys the WebView here, so any URL that urlLiveData delivers later goes to a null
     * reference and is ignored.
     */
    override fun onDestroy() {
        webView?.destroy()
        backHandler = null
        super.onDestroy()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    /**
     * Order: ask the presenter for the current location, then run the visibility logic, then
     * resume WebView processing paused in onPause.
     */
    override fun onResume() {
        super.onResume()
        advancedLocationManager.currentLocation?.let { historicalChartsPresenter.loadLocation(it) }
        onScreenVisible()
        webView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentView = view.parent as View
        shimmerView = view.findViewById(R.id.historical_charts_shimmer)
        val wv = view.findViewById<WebView>(R.id.historical_charts_webview)

        wv.webViewClient = historicalWebViewClient
        // JavaScript must be on for the interface added below to be callable from page scripts.
        wv.settings.javaScriptEnabled = true
        wv.settings.domStorageEnabled = true
        // The page reaches webTrackingInterceptor as a global JavaScript object under this exact
        // name, so renaming it breaks the page side.
        wv.addJavascriptInterface(webTrackingInterceptor, "TwnAndroidWebPostMessageInterceptor")
        wv.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        webView = wv

        // Every navigation event from the client is handed to webContentRouter, which is attached
        // to the activity just below.
        historicalWebViewClient.navigationEvents.observeNonNull(this) {
            routeWebNavigation(it)
        }

        historicalWebViewClient.setPageListener(object : WebPageListener {
            override fun onPageStarted(url: String?) {}
            // The WebView becomes visible at once while the shimmer fades to transparent over 400
            // ms and is only set GONE at the end; if shimmerView is null, the early return also
            // leaves the WebView hidden.
            override fun onPageCommitVisible() {
                val sv = shimmerView ?: return
                sv.animate()
                    .withEndAction { shimmerView?.visibility = View.GONE }
                    .setDuration(400L)
                    .alpha(0.0f)
                    .start()
                webView?.visibility = View.VISIBLE
            }
            override fun onPageFinished() {}
            // On error only the shimmer is hidden; the WebView's visibility is left unchanged.
            override fun onError() {
                shimmerView?.visibility = View.GONE
            }
        })
        webContentRouter.attach(requireActivity())

        // Tied to the view lifecycle, so each URL emitted while the view exists is loaded into the
        // current WebView.
        historicalChartsPresenter.urlLiveData.observe(viewLifecycleOwner, Observer {
            webView?.loadUrl(it)
        })
        val bottomNavigation = requireActivity()
            .findViewById<BottomNavigationView>(R.id.bottom_navigation)

        val webChartsWrapper = view.findViewById<FrameLayout>(R.id.historical_charts_wrapper)
        // Pads the chart wrapper's bottom by the navigation bar's height as measured at this
        // moment (0 if it has not been measured yet), keeping the other three paddings unchanged.
        bottomNavigation?.let {
            val bottomNavHeight = it.measuredHeight
            webChartsWrapper.setPadding(
                webChartsWrapper.paddingLeft,
                webChartsWrapper.paddingTop,
                webChartsWrapper.paddingRight,
                bottomNavHeight
            )
        }
    }

    companion object {

        private val TAG2 = FragmentWeatherHistorical::class.java.name
        private const val BUNDLE_KEY_WEATHER_TYPE = "FragmentWeatherHistorical:weather_type"

        /**
         * weatherType goes into the arguments bundle and is read back in onCreate; backAction is
         * set directly on the new instance rather than in the bundle.
         */
        fun newInstance(weatherType : String?, backAction: AdCallback?): FragmentWeatherHistorical {
            val frag = FragmentWeatherHistorical()
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_WEATHER_TYPE, weatherType)
            frag.arguments = bundle
            frag.backHandler = backAction
            return frag
        }
    }

    /**
     * All lateinit fields below are filled by FragmentInjector.inject in onAttach.
     */
    lateinit var historicalWebViewClient: ExternalUrlWebViewClient
    lateinit var firebaseManager: AnalyticsLogger

    lateinit var advancedLocationManager: AdvancedLocationManager

    lateinit var configuration: IConfiguration

    lateinit var historicalChartsPresenter: LocationUrlViewModel

    lateinit var webTrackingInterceptor: WebEventTracker

    lateinit var webContentRouter: WebContentRouter

    lateinit var rxNavigationTracker: FirebaseTracker
}
