/*
 * Shows a news article in a WebView; callers build the launching Intent with createIntent, which
 * carries a parcelled NewsViewModel and a serialized LocationModel. onCreate injects dependencies,
 * sets up the toolbar, subscribes to the presenter's and the web clients' events, then hands the
 * extras to the presenter, whose viewTitle event supplies the URL to load. Navigation and alert
 * events go through handleNavigation to the WebContentRouter. Back presses go to the router first,
 * then to the WebView history, then finish the activity. The WebView is configured on first access
 * and follows the activity's pause, resume and destroy.
 */
package com.rensavel.android.features.media.news.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ui.observeEvent
import com.rensavel.android.common.util.ThemeHelper
import com.rensavel.android.common.webcontent.model.WebNavigationEvent
import com.rensavel.android.common.webcontent.view.WebContentChromeClient
import com.rensavel.android.common.webcontent.view.WebContentViewClient
import com.rensavel.android.features.media.news.model.NewsViewModel
import com.rensavel.weathereyeandroid.core.model.LocationModel
import com.rensavel.weathereyeandroid.shared.serialization.ModelSerializer
import com.rensavel.weathereyeandroid.unified.common.SnackbarHelper
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import weather.mobile.app.common.analytics.AnalyticsTracker
import weather.mobile.app.common.web.router.WebContentRouter
import weather.mobile.app.common.web.tracking.WebTrackingInterceptor
import weather.mobile.app.features.news.detail.presenter.NewsDetailPresenter

class NewsDetailActivity : AppCompatActivity(R.layout.activity_news_detail) {

    @Inject
    lateinit var themeHelper: ThemeHelper
    @Inject
    lateinit var presenter: NewsDetailPresenter
    @Inject
    lateinit var webContentRouter: WebContentRouter
    @Inject
    lateinit var webContentViewClient: WebContentViewClient
    @Inject
    lateinit var webContentChromeClient: WebContentChromeClient
    @Inject
    lateinit var webTrackingInterceptor: WebTrackingInterceptor
    @Inject
    lateinit var navigationTracker: AnalyticsTracker

    /**
     * Lazy, so configuration runs only after AndroidInjection has set the lateinit fields it
     * reads; building it earlier would throw UninitializedPropertyAccessException.
     */
    private val webView by lazy {
        findViewById<WebView>(R.id.news_web_view).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Page JavaScript can reach webTrackingInterceptor's exposed methods under the global
            // name "WebTrackingInterceptor".
            addJavascriptInterface(webTrackingInterceptor, "WebTrackingInterceptor")
            webViewClient = webContentViewClient
            webChromeClient = webContentChromeClient
            // Both the user's theme setting and the night resource qualifier must be true.
            if (themeHelper.isDarkThemeEnabled() && resources.getBoolean(R.bool.is_night)) {
                // dark rendering mode for the web content at night
                e.u.a.b(settings, 2)
            }
        }
    }

    override fun onBackPressed() {
        supportActionBar?.H()

        // A true result from the router means it consumed the back press, so the WebView history
        // is left alone.
        if (webContentRouter.navigateBack()) return

        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields are set before any state is
        // restored.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Portrait is locked unless the large-screen check passes.
        if (!SnackbarHelper.isLargeScreenEnabled(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setUpToolbar()

        // The event value is loaded as a URL despite the property's name.
        presenter.viewTitle.observeEvent(this) { url ->
            webView.loadUrl(url)
        }

        presenter.shareEvent.observeEvent(this) { (title, link) ->
            shareNews(title, link)
        }

        webContentViewClient.webNavigation.observeEvent(this) { url ->
            webView.loadUrl(url)
        }

        webContentViewClient.webNavigationEvent.observeEvent(this) { event ->
            handleNavigation(event)
        }

        // If the news extra or the deserialized location is null, onCreate returns early: the
        // observers above stay registered, but the presenter and router are never initialized and
        // no page loads.
        val newsModel = intent.getParcelableExtra<NewsViewModel>(NEWS)
        newsModel ?: return

        val locationModel = ModelSerializer.deserialize(
            intent.getStringExtra(LOCATION),
            LocationModel::class.java
        )
        locationModel ?: return

        presenter.init(this, newsModel, locationModel)
        webContentRouter.initialize(this, R.id.fragment_container)
        // Alert events share the navigation path and are observed only after the router has been
        // initialized.
        webContentChromeClient.alertLiveData.observeEvent(this@NewsDetailActivity) { event ->
            handleNavigation(event)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                presenter.share()
                true
            }
            android.R.id.home -> {
                // The toolbar's Up button takes the same router, history and finish chain as Back.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
        // Runs on every resume, so coming back to the screen is tracked as another "newsDetail"
        // view.
        navigationTracker.trackView("newsDetail", this)
    }

    /**
     * BACK events reuse onBackPressed; any other event goes to the router, and its boolean result
     * picks which action bar call runs.
     */
    private fun handleNavigation(event: WebNavigationEvent) {
        when (event.navigation) {
            WebContentRouter.Navigation.BACK -> {
                onBackPressed()
            }
            else -> if (webContentRouter.navigateTo(event)) {
                supportActionBar?.k()
            } else {
                supportActionBar?.H()
            }
        }
    }

    private fun setUpToolbar() {
        // The cast throws ClassCastException if the toolbar view is not an androidx Toolbar.
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.u(true)
    }

    private fun shareNews(title: String, link: String) {
        ShareCompat.IntentBuilder.from(this)
            .h("text/plain")
            .f(title)
            .setText(link)
            .intent
            .also {
                // If no activity can handle the share intent, the share is skipped without a
                // message.
                if (it.resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(it, getString(R.string.share_via)))
                }
            }
    }

    companion object {
        private const val LOCATION: String = "Location"
        private const val NEWS: String = "News"

        /**
         * The keys must match the ones onCreate reads: the location goes as a serialized string
         * and the news item as a Parcelable.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            locationModel: LocationModel,
            newsModel: NewsViewModel
        ): Intent {
            val intent = Intent(context, NewsDetailActivity::class.java)
            val encodedLocationModel: String = ModelSerializer.serialize(locationModel)
            intent.putExtra(LOCATION, encodedLocationModel)
            intent.putExtra(NEWS, newsModel)
            return intent
        }
    }
}
