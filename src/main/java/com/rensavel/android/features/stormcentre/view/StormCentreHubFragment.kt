/*
 * Shows the storm centre page in a WebView next to an ad slot. It merges navigation events from
 * the web view client, the JavaScript navigation receiver and the chrome client into one LiveData
 * that the host activity observes. The WebView is built lazily once per fragment instance and
 * starts loading its URL in onCreate. It is re-added to web_view_container on each onViewCreated
 * and removed in onDestroyView, so the page survives view recreation. Ads load after the view is
 * created and again on every configuration change, and the wrapper's height follows the
 * presenter's height LiveData.
 */
package com.rensavel.android.features.stormcentre.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ads.model.AdViewSize
import com.rensavel.android.common.ui.observeChanges
import com.rensavel.android.common.ui.ScreenUtils
import com.rensavel.android.common.webcontent.model.WebContentNavigationEvent
import com.rensavel.android.common.webcontent.model.WebContentNavigationEventDispatcher
import com.rensavel.android.common.webcontent.view.WebContentChromeClient
import com.rensavel.weathereyeandroid.core.model.LocationModel
import com.rensavel.weathereyeandroid.core.ui.PublisherAdViewLayout
import com.rensavel.weathereyeandroid.unified.ads.AdPlacement
import dagger.android.support.AndroidSupportInjection
import app.core.common.base.ads.presenter.AdPresenter
import app.core.common.base.tracking.NavigationTracker
import app.core.common.base.webcontent.navigation.NavigationEventSource
import javax.inject.Inject

class StormCentreHubFragment :
    Fragment(),
    WebContentNavigationEventDispatcher {

    /**
     * Exposed to page scripts as stormCentreTrackingReceiver.
     */
    @Inject
    lateinit var trackingReceiver: TrackingReceiver

    @Inject
    lateinit var navigationTracker: NavigationTracker

    @Inject
    lateinit var navigationReceiver: NavigationEventSource

    @Inject
    lateinit var webContentChromeClient: WebContentChromeClient

    @Inject
    lateinit var stormCentreWebViewClient: StormCentreWebViewClient

    @Inject
    lateinit var adPresenter: AdPresenter

    private lateinit var publisherAdViewLayout: PublisherAdViewLayout

    private lateinit var adWrapper: ViewGroup
    private lateinit var webViewWrapper: ViewGroup

    /**
     * This is the single stream the host observes. onAttach feeds it from three sources.
     */
    private val navigationEvents = MutableLiveData<WebContentNavigationEvent>()
    override val navigationEventLiveData: MutableLiveData<WebContentNavigationEvent>
        get() = navigationEvents

    /**
     * The WebView is created on first access, which is loadUrl in onCreate. requireContext
     * succeeds because the fragment is attached by then. The same instance is then reused for
     * every view the fragment inflates.
     */
    private val webView: WebView by lazy {
        WebView(requireContext()).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.storm_centre_background))
            // These names are the global objects that page JavaScript calls.
            addJavascriptInterface(trackingReceiver, "stormCentreTrackingReceiver")
            addJavascriptInterface(
                navigationReceiver,
                "postMessageNavigationReceiver"
            )
            webViewClient = stormCentreWebViewClient
            webChromeClient = webContentChromeClient
            settings.apply {
                // JavaScript must be on for the page scripts and the two interfaces above to run.
                javaScriptEnabled = true
                domStorageEnabled = true
            }
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The three sources are forwarded only when the host context is a LifecycleOwner. The
        // subscriptions are tied to the host's lifecycle. Any other host gets no navigation
        // events.
        if (context is LifecycleOwner) {
            stormCentreWebViewClient.eventLiveData().observeChanges(context) {
                navigationEvents.l(it)
            }
            navigationReceiver.eventLiveData().observeChanges(context) {
                navigationEvents.l(it)
            }
            webContentChromeClient.eventLiveData().observeChanges(context) {
                navigationEvents.l(it)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reloading re-evaluates the tablet check and the window metrics after rotation or a
        // resize.
        loadAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the URL are missing, nothing is loaded and the WebView stays blank.
        arguments?.let { bundle ->
            val pageUrl = bundle.getString("arg:page_url")
            pageUrl?.let {
                webView.loadUrl(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_storm_centre_hub,
        container, false
    )

    override fun onDestroyView() {
        // Removing the WebView from the old container lets the same instance be added to the next
        // one. addView throws if the child still has a parent.
        webViewWrapper.removeAllViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A screen view is tracked each time a view is created, including after recreation.
        navigationTracker.track("stormCentre", activity)

        adWrapper = view.findViewById(R.id.storm_centre_ad)
        publisherAdViewLayout = view.findViewById(R.id.publisher_ad_view)
        webViewWrapper = view.findViewById(R.id.web_view_container)
        webViewWrapper.addView(webView)

        // Observing with viewLifecycleOwner stops height updates once the view is destroyed.
        adPresenter.heightLiveData.observe(viewLifecycleOwner) {
            adWrapper.layoutParams.height = it
        }

        loadAd()
    }

    /**
     * Called from the activity's back handling. Returning true means the WebView consumed the
     * press by moving back in its history.
     */
    fun goBackIfPossible(): Boolean {
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    private fun loadAd() {
        // Without a location in the arguments, no ad is requested.
        val currentLocation = this.arguments?.getSerializable("arg:current_location") as? LocationModel
        if (currentLocation == null) {
            return
        }
        // Posting defers the load until the wrapper's message queue runs, after the view has been
        // attached.
        adWrapper.post {
            // This is null if the fragment has detached before the posted block runs, and is
            // passed on as null.
            val windowManager: WindowManager? = activity?.windowManager
            adPresenter.load(
                publisherAdViewLayout,
                currentLocation,
                AdPlacement.StormCentre,
                if (ScreenUtils.isTablet(resources)) AdViewSize.LEADERBOARD else AdViewSize.BANNER,
                windowManager
            )
        }
    }

    companion object {
        fun newInstance(
            pageUrl: String,
            location: LocationModel
        ): StormCentreHubFragment = StormCentreHubFragment().apply {
            // These keys are read back in onCreate and in loadAd.
            arguments = Bundle().apply {
                putString("arg:page_url", pageUrl)
                putSerializable("arg:current_location", location)
            }
        }
    }
}
