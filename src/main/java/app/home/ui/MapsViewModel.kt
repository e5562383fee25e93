/*
 * Keeps one WebView that shows a map page and turns its WebView client's errors into screen states
 * for the UI. preloadMap builds the WebView, either from init when remote config asks to preload
 * or later from reloadIfNeeded, then registers a configuration listener. loadMapUrl fetches the
 * URL and headers from the request builder and loads them. A configuration change either reloads
 * at once or marks a reload pending until reloadIfNeeded runs. onPause and onResume pass the
 * lifecycle on to the WebView and its page script, and a pause lets sendPageViewAnalytics fire
 * again.
 */
package app.home.ui

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.config5.ConfigurationChangeListener
import app.connectivity.isConnected
import app.core.DispatcherProvider
import dagger.Lazy
import app.maps.MapsRequestBuilder
import app.model.LocationSearchRequest
import app.serialization.CountryResolver
import app.state.ScreenState
import app.tracking.WebEventTracker
import app.ui.system.SingleLiveEvent
import app.ui.system.isDarkMode
import com.rensavel.android.common.configuration.model.InternalTestRemoteConfig
import com.rensavel.android.common.configuration.model.MapsRemoteConfig
import com.rensavel.android.common.model.ErrorType
import com.rensavel.android.common.webcontent.model.WebViewError
import com.rensavel.android.common.webcontent.view.ExternalUrlWebViewClient
import com.rensavel.weathereyeandroid.unified.TwnApplication
import kotlinx.coroutines.launch

class MapsViewModel(
    private val application: Application,
    private val internalTestRemoteConfig: InternalTestRemoteConfig,
    private val mapsRemoteConfig: MapsRemoteConfig,
    private val dispatcherProvider: DispatcherProvider,
    private val mapsInteractor: Lazy<MapsRequestBuilder>,
    private val connectivityManager: ConnectivityManager,
    private val mapsWebViewClient: ExternalUrlWebViewClient,
    private val webTrackingInterceptor: WebEventTracker,
    private val appLocale: CountryResolver,
) : ViewModel() {

    /**
     * Null until the coroutine in preloadMap sets it; reloadIfNeeded reads null as "no WebView
     * built yet", and the other WebView calls here silently do nothing while it is null.
     */
    private val mapsWebViewHolder = MutableLiveData<WebView>()
    /**
     * Set by sendPageViewAnalytics and cleared by onPause, which limits analytics to one send per
     * visible period.
     */
    private var pageViewSent = false
    /**
     * Set only when a configuration change arrives while preloading is off; reloadIfNeeded
     * consumes it.
     */
    private var pendingReload = false

    /**
     * Never reset, so onResume calls resumeApp only after the first pause and skips it on the very
     * first resume.
     */
    private var wasPaused = false

    val loadState = mapsWebViewClient.navigationEvents

    /**
     * Connectivity is checked before the event type, so any error while offline shows INTERNET;
     * for example, an SSL error with no network becomes Error(INTERNET), not TECHNICAL.
     */
    val errorState: LiveData<ScreenState> = mapsWebViewClient.error.map { event ->
        if (!connectivityManager.isConnected) {
            ScreenState.Error(ErrorType.INTERNET)
        } else {
            when (event) {
                WebViewError.AuthError -> ScreenState.Error(ErrorType.AUTH)
                is WebViewError.WebResourceError,
                is WebViewError.WebViewHttpError,
                is WebViewError.WebViewSslError -> ScreenState.Error(ErrorType.TECHNICAL)

                is WebViewError.NoError -> ScreenState.Idle
                // A null event value is shown as Loading.
                null -> ScreenState.Loading
            }
        }
    }

    val webTrackingState = webTrackingInterceptor.webTrackingState

    val trackingEvents get() = webTrackingInterceptor.trackingEvents

    private val locationSearchEvents = SingleLiveEvent<LocationSearchRequest>()
    val locationSearchEventsLiveData: LiveData<LocationSearchRequest> get() = locationSearchEvents

    val mapsWebView: LiveData<WebView> get() = mapsWebViewHolder

    /**
     * Lazy, so the same instance is added in preloadMap and removed in onCleared; removal needs
     * that same object.
     */
    private val configListener: ConfigurationChangeListener by lazy {
        object : ConfigurationChangeListener {
            override fun onConfigurationChanged(newConfiguration: Configuration) {
                onConfigurationRefresh()
            }
        }
    }

    private val isLandscape: Boolean
        get() = application.resources.isDarkMode

    /**
     * With preloading off, the WebView is not built until the UI calls reloadIfNeeded.
     */
    init {
        if (mapsRemoteConfig.preloadMapsBeforeDisplay) {
            preloadMap()
        }
    }

    /**
     * Unregisters the listener so the application no longer calls back into a cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        (application as? TwnApplication)?.removeConfigurationListener(configListener)
    }

    /** Reload maps if needed */
    fun reloadIfNeeded() {
        // Builds the WebView on first use when preloading is off; otherwise it only applies a
        // reload that a configuration change left pending.
        if (!mapsRemoteConfig.preloadMapsBeforeDisplay && mapsWebViewHolder.value == null) {
            preloadMap()
        } else if (pendingReload) {
            loadPendingMap()
            pendingReload = false
        }
    }

    // The methods below let the JS application react when the WebView is paused or resumed.
    fun onResume() {
        mapsWebViewHolder.value?.onResume()
        // resumeApp is sent only after an earlier pause, matching the pauseApp sent in onPause.
        if (wasPaused) {
            mapsWebViewHolder.value?.evaluateJavascript(
                "try { document.resumeApp() } catch (err) { console.error(\"Failed calling document.resumeApp\", { err }) }",
                null
            )
        }
    }

    fun onPause() {
        // The pause script is queued before the WebView itself is paused.
        mapsWebViewHolder.value?.evaluateJavascript(
            "try { document.pauseApp() } catch (err) { console.error(\"Failed calling document.pauseApp\", { err }) }",
            null
        )

        mapsWebViewHolder.value?.onPause()
        webTrackingInterceptor.onPause()

        // Allow for analytics to be re-sent if the page becomes active
        pageViewSent = false
        wasPaused = true
    }

    /**
     * Called from configListener, and it also informs the tracker of the change.
     */
    fun onConfigurationRefresh() {
        webTrackingInterceptor.onConfigurationRefresh()

        if (mapsRemoteConfig.preloadMapsBeforeDisplay) {
            loadPendingMap()
        } else {
            pendingReload = true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun preloadMap() {
        // Clears any earlier error so errorState does not keep showing a stale failure for the new
        // page.
        mapsWebViewClient.clearError()

        if (internalTestRemoteConfig.webViewDebuggingEnabled) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        CookieManager.getInstance().setAcceptCookie(true)

        // The WebView is built inside a coroutine, so preloadMap returns before mapsWebView has a
        // value; observers receive the view when it is set.
        viewModelScope.launch(dispatcherProvider.defaultDispatcher) {
            mapsWebViewHolder.value = WebView(application).also { preloadedWebView ->
                preloadedWebView.settings.javaScriptEnabled = true
                preloadedWebView.settings.domStorageEnabled = true
                // Exposes the tracker object to the page's JavaScript under this name, which is
                // how the page posts tracking events.
                preloadedWebView.addJavascriptInterface(webTrackingInterceptor, "TwnAndroidWebPostMessageInterceptor")
                preloadedWebView.webViewClient = mapsWebViewClient

                loadMapUrl(preloadedWebView)
            }
        }

        (application as? TwnApplication)?.addConfigurationListener(configListener)
    }

    /** Asks the map page to send its page view analytics, at most once until the next pause,
     * and only while the map is shown without error.
     */
    fun sendPageViewAnalytics() {
        // Anything other than Idle, including a null value, skips the call and leaves pageViewSent
        // false so a later call can still send.
        if (pageViewSent || errorState.value != ScreenState.Idle) return
        mapsWebViewHolder.value?.evaluateJavascript(
            "try { document.sendPageViewAnalytics() } catch (err) { console.error(\"Failed calling document.sendPageViewAnalytics\", { err }) }",
            null
        )
        pageViewSent = true
    }

    fun postLocationSearch(showLocationSearch: LocationSearchRequest) {
        locationSearchEvents.value = showLocationSearch
    }

    private fun loadPendingMap() {
        // Does nothing when no WebView exists yet.
        mapsWebViewHolder.value?.also(this::loadMapUrl)
    }

    /** Clears stored cookies for the map URL, then loads it into the given view. */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadMapUrl(view: WebView) {
        mapsWebViewClient.clearError()

        // isLandscape is read on every load, so a reload after a configuration change can produce
        // a different URL.
        val url = mapsInteractor.get().buildUrl(isLandscape, appLocale)

        // The removal runs asynchronously and its callback is ignored, so loadUrl below does not
        // wait for it to finish.
        if (CookieManager.getInstance().getCookie(url) != null) {
            CookieManager.getInstance().removeAllCookies { clearedCookie ->

            }
        }

        view.loadUrl(url, mapsInteractor.get().buildHeaders())
    }

    companion object
}
