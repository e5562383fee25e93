/*
 * Shows a web page in a WebView plus a banner ad whose visibility, colour and loading follow the
 * page model's event type. Navigation events from the web view client, the JavaScript interface
 * and the chrome client are merged into one LiveData, which the host activity observes. The
 * WebView is created and its URL loaded in onCreate, added to its container in onViewCreated and
 * removed in onDestroyView. This lets it outlive view recreation, and the host calls its pause,
 * resume and destroy methods. The argument keys match the ones the activity uses.
 */
package com.rensavel.android.features.welletro.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.ads.MobileAds
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.common.webcontent.model.WebNavigationEvent
import com.rensavel.android.common.webcontent.model.WebNavigationEventDispatcher
import com.rensavel.android.common.webcontent.view.FullScreenWebChromeClient
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.ads.model.AdViewSize
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.welletro.model.WelleTroPageModel
import ads2.AdPresenter
import analytics2.FirebaseTracker
import extensions.isLargeScreen
import extensions.observeNonNull
import fragmentinjection.FragmentInjector
import javax.inject.Inject
import app.ui.stormcentre.StormCentreWebViewClient
import app.ui.stormcentre.WebEventTrackingHandler

class WelleTroHubFragment : Fragment(), WebNavigationEventDispatcher {

    private lateinit var publisherAdViewLayout: PublisherAdViewLayout
    private lateinit var adWrapper: ViewGroup
    private lateinit var webViewWrapper: ViewGroup

    @Inject
    lateinit var adPresenter: AdPresenter

    @Inject
    lateinit var trackingInterceptor: WebEventTrackingHandler

    @Inject
    lateinit var webContentChromeClient: FullScreenWebChromeClient

    @Inject
    lateinit var welleTroWebViewClient: StormCentreWebViewClient

    @Inject
    lateinit var navigationTracker: FirebaseTracker

    /**
     * One outlet for all three event sources; a LiveData observer only gets the latest value.
     */
    override val navigationEventLiveData = MutableLiveData<WebNavigationEvent>()

    /**
     * Built on first access, normally the loadUrl in onCreate, and it needs an attached context.
     * It is made once per fragment instance and reused when the view is recreated.
     */
    private val webView by lazy {
        WebView(requireContext()).apply {
            id = R.id.news_web_view
            // Page scripts can call the injected handler under this global name.
            addJavascriptInterface(
                trackingInterceptor,
                "TwnAndroidWebPostMessageInterceptor"
            )
            webViewClient = welleTroWebViewClient
            webChromeClient = webContentChromeClient
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
        }
    }

    companion object {
        /**
         * The size is LEADERBOARD on large screens and BANNER otherwise, and publisherAdViewLayout
         * must already be set by onViewCreated.
         */
        private fun showBannerAd(
            fragment: WelleTroHubFragment,
            currentLocation: LocationModel
        ) {
            fragment.adPresenter.loadAd(
                fragment.publisherAdViewLayout, currentLocation,
                AdProduct.StormCentre,
                if (fragment.resources.isLargeScreen) AdViewSize.LEADERBOARD else AdViewSize.BANNER,
                fragment.activity?.windowManager
            )
        }

        fun newInstance(
            pageModel: WelleTroPageModel,
            location: LocationModel
        ): WelleTroHubFragment {
            return WelleTroHubFragment().apply {
                val args = Bundle()
                args.putParcelable(
                    "arg:page_model",
                    pageModel
                )
                args.putParcelable(
                    "arg:current_location",
                    location
                )
                arguments = args
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes first because the observers below and the lazy WebView use the injected
        // clients.
        FragmentInjector.inject(this)
        super.onAttach(context)

        // Observers are tied to the host's lifecycle; a host that is not a LifecycleOwner never
        // forwards events. Each new attach adds another set of observers.
        if (context is LifecycleOwner) {
            welleTroWebViewClient.navigationEvents.observeNonNull(context) {
                navigationEventLiveData.value = it
            }

            trackingInterceptor.navigationEvents().observeNonNull(context) {
                navigationEventLiveData.value = it
            }

            webContentChromeClient.navigationEvents.observeNonNull(context) {
                navigationEventLiveData.value = it
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reloads the ad so its size matches the new configuration, for example BANNER becoming
        // LEADERBOARD.
        loadBannerAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The URL loads once per fragment instance, not per view, so page state survives view
        // recreation.
        arguments?.getParcelable<WelleTroPageModel>("arg:page_model")?.let {
            webView.loadUrl(it.pageUrl)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_storm_centre_hub,
            container,
            false
        )
    }

    override fun onDestroyView() {
        // Detaching the WebView lets onViewCreated add it to a new wrapper, since a View can have
        // only one parent.
        webViewWrapper.removeAllViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adWrapper = view.findViewById(
            R.id.storm_centre_ad
        )

        publisherAdViewLayout =
            view.findViewById(R.id.publisher_ad_view)
        webViewWrapper =
            view.findViewById(R.id.web_view_container)

        webViewWrapper.addView(webView)

        applyEventTheme()

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        MobileAds.registerWebView(webView)
    
        // The ad presenter decides the height of the ad area, and this observer stops when the
        // view is destroyed.
        adPresenter.heightData.observe(viewLifecycleOwner, Observer {
            adWrapper.layoutParams.height = it
        })

        loadBannerAd()
    }

    private fun loadBannerAd() {
        val pageModel = arguments?.getParcelable<WelleTroPageModel>("arg:page_model")
        // Loading is skipped only when an event type exists and disallows banners. A null model or
        // null event type still loads.
        if (pageModel?.eventType != null && !pageModel.eventType.hasBannerAd) {
            return
        }

        arguments?.getParcelable<LocationModel>("arg:current_location")?.let { currentLocation ->
            adWrapper.post {
                showBannerAd(this@WelleTroHubFragment, currentLocation)
            }
        }
    }

    private fun applyEventTheme() {
        val pageModel =
            arguments?.getParcelable<WelleTroPageModel>("arg:page_model") ?: return
        // With no event type there is no screen tracking, colours stay default and the ad area
        // keeps its layout visibility.
        val eventType = pageModel.eventType ?: return

        navigationTracker.trackScreenView(eventType.navigationPageName, activity)

        adWrapper.visibility = if (eventType.hasBannerAd) View.VISIBLE else View.GONE

        context?.let { ctx ->
            val resolvedColorInt = ContextCompat.getColor(ctx, eventType.backgroundColor)
            webViewWrapper.setBackgroundColor(
                resolvedColorInt
            )
            webView.setBackgroundColor(
                resolvedColorInt
            )

            adWrapper.setBackgroundColor(
                resolvedColorInt
            )
        }
    }

    fun goBackInWebView(): Boolean {
        // True tells the activity that the press was used for web history, so it must not finish.
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    fun destroyWebView() {
        webView.destroy()
    }

    fun pauseWebView() {
        webView.onPause()
    }

    fun resumeWebView() {
        webView.onResume()
    }
}
