/*
 * Shows a map web page held by an activity-scoped view model, switching between a shimmer loader,
 * a Compose error screen and the web content with a publisher ad, driven by the view model's
 * screen state. onViewCreated gets the shared view model and observes its LiveData streams: screen
 * state picks which of the three layouts is visible, tracking events pick the map layer, and load
 * state is handed to the web content router. Every ad request goes through refreshAd, which acts
 * only in the Idle state with a known location. Injection must finish before super.onAttach, and
 * the view model must be set in onViewCreated before onPause or onResume use it.
 */
package com.rensavel.android.features.maps.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.common.model.ErrorType
import com.rensavel.android.common.webcontent.model.WebNavigationEvent
import com.rensavel.android.features.ads.model.AdViewSize
import com.rensavel.android.features.ads.model.DynamicAdProduct
import com.rensavel.android.features.maps.model.AdRefreshEvent
import com.rensavel.weathereyeandroid.unified.fragments.FragmentScreen
import ads.experiment.OverviewExperimentAdParams
import ads2.AdPresenter
import analytics2.FirebaseTracker
import app.di4.AdvancedLocationManager
import app.di4.ResourceUtils
import hub.MapsViewModel
import app.home.ui.MapsViewModelFactory
import components.ErrorScreen
import components.errorViewForType
import app.state.ScreenState
import app.ui.binding2.MapWebviewBinding
import app.privacy.CardViewHolder
import app.privacy.inflateView
import app.privacy.isLargeScreen
import app.privacy.observeNonNull
import injection.Injector
import webcontent.WebContentRouter
import javax.inject.Inject

class MapWebViewFragment : FragmentScreen(), CardViewHolder {

    @Inject
    lateinit var advancedLocationManager: AdvancedLocationManager

    @Inject
    lateinit var adPresenter: AdPresenter

    @Inject
    lateinit var rxNavigationTracker: FirebaseTracker

    @Inject
    lateinit var hubActivityViewModelFactory: MapsViewModelFactory

    @Inject
    lateinit var webContentRouter: WebContentRouter

    @Inject
    lateinit var overviewTestAdParamsInteractor: OverviewExperimentAdParams

    private var binding: MapWebviewBinding? = null
    /**
     * Force-unwraps binding, so any access before onCreateView has set it throws a
     * NullPointerException.
     */
    private val requireBinding: MapWebviewBinding
        get() = binding!!

    private lateinit var hubActivityViewModel: MapsViewModel

    private lateinit var adWrapper: ViewGroup
    private lateinit var adViewLayout: PublisherAdViewLayout

    /**
     * Layout inflated into loaderView each time the shimmer is shown.
     */
    private val layoutResId: Int = R.layout.maps_shimmer_layout

    /**
     * Layer event used for ad targeting until a tracking event with a non-blank layer name
     * replaces it.
     */
    private var refreshEvent: AdRefreshEvent = AdRefreshEvent("radar")

    override val screen: FirebaseTracker
        get() = rxNavigationTracker

    override val screenName: String?
        get() = "maps2"

    override fun onAttach(context: Context) {
        // Fields are injected before super.onAttach runs, so anything the superclass does on
        // attach can already read them, such as screen.
        Injector.inject(this)

        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can change resources.isLargeScreen, so the ad is requested again
        // and refreshAd can switch between leaderboard and banner sizes.
        refreshAd()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MapWebviewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The WebView belongs to the view model and outlives this view, so it is detached here. A
        // view that still has a parent makes addView throw IllegalStateException when the next
        // view tries to add it.
        requireBinding.webViewContainer.removeAllViews()
        super.onDestroyView()
    }

    override fun onPause() {
        hubActivityViewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        hubActivityViewModel.onResume()
        super.onResume()
        // Place code is null when there is no current location.
        screen.trackScreenView(screenName, activity, advancedLocationManager.currentLocation?.placeCode)
        refreshAd()
        // Covers a tracking flag that was already true before resume. The observer in
        // onViewCreated covers the flag turning true while the fragment is resumed.
        if (hubActivityViewModel.webTrackingState.value == true) {
            hubActivityViewModel.sendPageViewAnalytics()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the view model and its WebView survive when this fragment's
        // view is recreated.
        hubActivityViewModel = ViewModelProvider(requireActivity(), hubActivityViewModelFactory)
                .get(MapsViewModel::class.java)
        hubActivityViewModel.reloadIfNeeded()

        // Set the height of the status bar holder dynamically
        requireBinding.statusBarHolder.layoutParams.height = ResourceUtils.getStatusBarHeight(view.context)

        // Attach observer to handle loading, error, or content.
        hubActivityViewModel.errorState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ScreenState.Loading -> showShimmer()
                ScreenState.Idle -> showAdContainer()
                is ScreenState.Error -> {
                    setUpErrorScreen(state.error)
                    showErrorView()
                }
            }
        }

        hubActivityViewModel.webTrackingState.observeNonNull(viewLifecycleOwner) {
            // LiveData hands over its current value when the view starts, before the fragment
            // resumes. The isResumed check leaves that first send to onResume, so it is not sent
            // twice.
            if (isResumed && it) hubActivityViewModel.sendPageViewAnalytics()
        }

        // Attach observer to handle webView holder
        hubActivityViewModel.webViewHolder.observe(viewLifecycleOwner) { wv ->
            wv?.let {
                requireBinding.webViewContainer.apply {
                    removeAllViews()
                    // Reads the holder's current value, which is the same WebView this observer
                    // was given.
                    addView(hubActivityViewModel.webViewHolder.value)
                }
            }
        }

        // Attach observer to handle tracking events
        hubActivityViewModel.trackingEvents.observeNonNull(viewLifecycleOwner) { refreshEvent ->
            // keep the last event that names a layer
            if (!refreshEvent.layerName.isNullOrBlank()) {
                // An event with a null or blank layer still refreshes the ad but keeps the
                // previous layer's targeting.
                this.refreshEvent = refreshEvent
            }

            // refresh the ad for the current layer
            refreshAd()
        }

        // Route web navigation events
        hubActivityViewModel.loadState.observe(viewLifecycleOwner) {
            // Every load state value, including the first one delivered on observe, is passed to
            // the router.
            webContentRouter.navigate(it)
        }

        bindAdViews(view)

        // The router opens its content in the activity's fragment_hub_container.
        webContentRouter.attach(requireActivity(), R.id.fragment_hub_container)
    }

    private fun bindAdViews(view: View) {
        adWrapper = view.findViewById(R.id.publisher_ad_view_wrapper)
        adViewLayout = view.findViewById(R.id.publisher_ad_view)

        // The ad wrapper takes whatever height the presenter reports for the loaded ad.
        adPresenter.heightData.observe(viewLifecycleOwner) { height ->
            adWrapper.layoutParams.height = height
        }
    }

    private fun setUpErrorScreen(type: ErrorType) {
        requireBinding.mapError.composeView.setContent {
            ErrorScreen {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                    propagateMinConstraints = true
                ) {
                    errorViewForType(type) {
                        // Retry from the error screen preloads the map again, which is expected to
                        // move the state back through Loading.
                        hubActivityViewModel.preloadMap()
                    }
                }
            }
        }
    }

    private fun refreshAd() {
        // Skips Loading, Error and a state that is still null, so ads are only requested while
        // content is shown.
        if (hubActivityViewModel.errorState.value != ScreenState.Idle) return

        val customParams = mutableMapOf<String, String>()
        refreshEvent.layerName?.let {
            customParams["layer"] = it
        }
        // The experiment params are added after the layer, so a "layer" key among them overwrites
        // it. For example, layer=radar followed by {"layer":"x"} sends layer=x.
        customParams.putAll(overviewTestAdParamsInteractor.getAdParams("1"))

        val model = advancedLocationManager.currentLocation

        // With no current location, no ad is requested.
        model?.let { m ->
            adPresenter.resetCorrelator()
            adPresenter.dynamicAdRefresh(
                adView = adViewLayout,
                placeCodeModel = m,
                adSize = if (resources.isLargeScreen) AdViewSize.LEADERBOARD else AdViewSize.BANNER,
                windowManager = activity?.windowManager,
                customParams = customParams,
                dynamicAdProduct = DynamicAdProduct(refreshEvent.layerName, refreshEvent.adProduct, refreshEvent.adSubProduct)
            )
        }
    }

    private fun showShimmer() {
        hideAdAndContent()
        hideErrorLayout()

        requireBinding.loaderView.apply {
            // Clearing first stops shimmer layouts from piling up when Loading arrives more than
            // once.
            removeAllViews()
            addView(inflateView(layoutResId, this, attachToRoot = false))
        }
        requireBinding.loaderView.visibility = View.VISIBLE
    }

    private fun showErrorView() {
        hideShimmerContainer()
        hideAdAndContent()
        requireBinding.mapError.composeView.visibility = View.VISIBLE
    }

    private fun showAdContainer() {
        hideErrorLayout()
        hideShimmerContainer()
        requireBinding.publisherAdViewWrapper.visibility = View.VISIBLE
        requireBinding.webViewContainer.visibility = View.VISIBLE
        // While not resumed the refresh is skipped, because onResume calls refreshAd itself.
        if (isResumed) refreshAd()
    }

    private fun hideErrorLayout() {
        requireBinding.mapError.composeView.visibility = View.GONE
    }

    private fun hideShimmerContainer() {
        requireBinding.loaderView.visibility = View.GONE
    }

    private fun hideAdAndContent() {
        requireBinding.publisherAdViewWrapper.visibility = View.GONE
        requireBinding.webViewContainer.visibility = View.GONE
    }

    companion object {
        fun newInstance(): MapWebViewFragment {
            return MapWebViewFragment()
        }
    }
}
