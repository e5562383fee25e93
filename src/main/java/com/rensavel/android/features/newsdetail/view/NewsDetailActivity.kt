/*
 * Shows a news article in a WebView and routes the page's navigation and sharing. onCreate injects
 * dependencies, reads the encoded location and parcelable news from the intent and hands them to
 * the presenter. The presenter answers through LiveData: a URL the WebView loads, or a title and
 * link to share. Events from the WebView clients either reload an internal URL or go to a router
 * that shows fragments in a container and hides the toolbar. Back presses try the router first,
 * then WebView history, and finish the activity last.
 */
package com.rensavel.android.features.newsdetail.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.webkit.WebSettingsCompat
import analytics2.FirebaseTracker
import com.google.android.gms.ads.MobileAds
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.webcontent.model.WebNavigationEvent
import com.rensavel.android.common.webcontent.view.FullScreenWebChromeClient
import com.rensavel.android.common.webcontent.view.InternalUrlWebViewClient
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.newsdetail.model.NewsViewModel
import app.injection.DaggerInjector
import javax.inject.Inject
import livedata.observeNonNull
import app.newsdetail.NewsDetailPresenter
import routing.WebContentRouter
import app.location.background.ModelJsonParser
import app.startup2.DarkModeChecker
import app.tracking.WebEventTracker
import app.di4.ResourceUtils

class NewsDetailActivity : AppCompatActivity(R.layout.activity_news_detail) {
    companion object IntentFactory {
        /**
         * The keys "Location" and "News" must match what onCreate reads. The location is stored as
         * a string encoded by the parser, not as a parcelable.
         */
        fun createIntent(
            context: Context,
            locationModel: LocationModel,
            newsModel: NewsViewModel,
            kotlinSerializationIntegration: ModelJsonParser,
        ): Intent =
            Intent(context, NewsDetailActivity::class.java)
                .apply {
                    putExtra("Location", kotlinSerializationIntegration.encodeLocation(locationModel))
                    putExtra("News", newsModel)
                }
    }

    @Inject lateinit var themeHelper: DarkModeChecker
    @Inject lateinit var presenter: NewsDetailPresenter
    @Inject lateinit var webContentRouter: WebContentRouter
    @Inject lateinit var webContentViewClient: InternalUrlWebViewClient
    @Inject lateinit var webContentChromeClient: FullScreenWebChromeClient
    @Inject lateinit var webTrackingInterceptor: WebEventTracker

    @Inject lateinit var kotlinSerializationIntegration: ModelJsonParser

    @Inject lateinit var navigationTracker: FirebaseTracker

    /**
     * Built on first access, which happens in onCreate, after injection. The injected tracker,
     * clients and theme helper must already be set by then. Page scripts can reach the tracker
     * under the registered interface name.
     */
    private val webView by
        lazy {
            findViewById<WebView>(R.id.news_web_view).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                addJavascriptInterface(webTrackingInterceptor, "TwnAndroidWebPostMessageInterceptor")
                webViewClient = webContentViewClient
                webChromeClient = webContentChromeClient
                // Render the page dark when the night theme is active and forced dark is enabled
                if (themeHelper.isForceDarkEnabled() && resources.getBoolean(R.bool.is_night)) {
                    WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
                }
            }
        }
    /**
     * Created enabled and never disabled, so system back always reaches handleBack once it is
     * registered.
     */
    private val backCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields must be injected before the lazy WebView and the observers below use them.
        DaggerInjector.inject(this)
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait. Large screens keep their default orientation.
        if (!ResourceUtils.isLargeScreen(this))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setupToolbar()
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        MobileAds.registerWebView(webView)
        presenter.urlLiveData.observeNonNull(this) { url ->
            webView.loadUrl(url)
        }

        presenter.shareLiveData.observeNonNull(this) { (title, link) ->
            shareContent(title, link)
        }

        // The presenter and the web client both feed URLs into the same WebView.
        webContentViewClient.internalUrl.observeNonNull(this) { url ->
            webView.loadUrl(url)
        }

        webContentViewClient.externalNavigation.observeNonNull(this) { event ->
            handleNavigation(event)
        }

        // If either extra is missing, or the location fails to parse, onCreate stops here. The
        // presenter then never loads, the router is never attached, and neither the chrome-client
        // observer nor the back callback is registered.
        val news = intent.getParcelableExtra<NewsViewModel>("News") ?: return
        val location =
            kotlinSerializationIntegration.parseLocation(intent.getStringExtra("Location") ?: "") ?: return

        presenter.loadNews(this, news, location)
        webContentRouter.attach(this, R.id.fragment_container)

        // Chrome-client events and the view client's external navigations share one handler.
        webContentChromeClient.navigationEvents.observeNonNull(this) { navigation ->
            handleNavigation(navigation)
        }
        onBackPressedDispatcher.addCallback(backCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_share -> {
                // The presenter answers through shareLiveData, which leads to shareContent.
                presenter.publishShareContent()
                true
            }
            android.R.id.home -> {
                // Up is sent through the dispatcher so it behaves exactly like system back.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
        navigationTracker.trackScreenView("newsDetail", this)
    }

    /**
     * BACK is re-sent through the dispatcher. Any other type goes to the router, and a true result
     * means the router now shows its own content.
     */
    private fun handleNavigation(event: WebNavigationEvent) {
        when (event.navigation) {
            WebContentRouter.NavigationType.BACK -> onBackPressedDispatcher.onBackPressed()
            else -> {
                // Hide the toolbar while the router shows its own content
                if (webContentRouter.navigate(event)) {
                    supportActionBar?.hide()
                } else {
                    supportActionBar?.show()
                }
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun shareContent(
        title: String,
        link: String,
    ) {
        val shareIntent =
            ShareCompat
                .IntentBuilder
                .from(this)
                .setType("text/plain")
                .setSubject(title)
                .setText(link)
                .intent

        // Nothing happens when no installed app can take plain text.
        if (shareIntent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)))
        }
    }

    /**
     * The toolbar is shown first because router navigation may have hidden it. Then the router,
     * WebView history and finish() are tried, in that order.
     */
    fun handleBack() {
        supportActionBar?.show()

        if (webContentRouter.handleBackPress()) return

        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }
}
