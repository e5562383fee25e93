/*
 * Shows climate web content in a web view: the index page when launched without a NewsModel, an
 * article page when one is passed. onCreate runs Injector.inject first and then sets up the
 * loading overlay and the bottom navigation. It then subscribes to URL streams from the presenter
 * and the view client, and to navigation events from both web clients. BACK events are sent to the
 * back dispatcher and all other events go to webContentRouter. A back press is handled first by
 * the router, then by web history, and only then does it finish the activity. Picking another
 * bottom tab returns that tab's id as the activity result and closes.
 */
package com.rensavel.android.features.climate.view

import ad.ClimateView
import ad.WebContentChromeClient
import ad.WebContentViewClient
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.webkit.WebSettingsCompat
import aq.Injector
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ui.SystemBarsAppearanceManager
import com.rensavel.android.common.webcontent.model.WebButtonType
import com.rensavel.android.common.webcontent.model.WebNavigationEvent
import com.rensavel.android.features.media.model.NewsModel
import javax.inject.Inject
import nn.WindowInsetsUtils
import rc.PageTracker
import uc.hideNavigationBar
import uc.hideStatusBar
import uc.inflateLoadingIndicator
import uc.observe
import uc.showNavigationBar
import uc.showStatusBar
import ud.ClimatePresenter
import vc.ThemeHelper
import yc.WebTrackingInterceptor
import zc.WebContentRouter

class ClimateActivity : AppCompatActivity(R.layout.activity_climate), ClimateView {
    @Inject
    lateinit var presenter: ClimatePresenter

    @Inject
    lateinit var webContentViewClient: WebContentViewClient

    @Inject
    lateinit var webContentChromeClient: WebContentChromeClient

    @Inject
    lateinit var navigationTracker: PageTracker

    @Inject
    lateinit var webContentRouter: WebContentRouter

    @Inject
    lateinit var webTrackingInterceptor: WebTrackingInterceptor

    @Inject
    lateinit var themeHelper: ThemeHelper

    /**
     * The web view is found and configured on first access. The lazy block reads lateinit injected
     * fields, so it must not run before Injector.inject. If the layout has no climate_web_view,
     * the value is null, and every caller uses safe calls. Page scripts reach
     * webTrackingInterceptor under the given JavaScript interface name.
     */
    private val webViewLazy =
        lazy {
            val webView = findViewById<WebView?>(R.id.climate_web_view)
            webView?.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                addJavascriptInterface(webTrackingInterceptor, "TwnAndroidWebPostMessageInterceptor")
                webViewClient = webContentViewClient
                webChromeClient = webContentChromeClient

                // The darkening-only strategy uses the page's own dark theme instead of
                // algorithmic darkening.
                if (isNightMode) {
                    WebSettingsCompat.setForceDark(this.settings, WebSettingsCompat.FORCE_DARK_ON)
                    WebSettingsCompat.setForceDarkStrategy(
                        this.settings,
                        WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY,
                    )
                }
            }
            webView
        }

    /**
     * The callback is enabled from construction, so once onCreate registers it, every back press
     * goes to handleBack.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        }

    private var bottomNavigation: BottomNavigationView? = null
    private val systemBarsAppearanceManager = SystemBarsAppearanceManager()

    companion object {
        // The model is stored under the "News" key, which onCreate reads back, so the two keys
        // must match.
        fun createIntent(
            context: Context,
            newsModel: NewsModel,
        ): Intent {
            val intent = Intent(context, ClimateActivity::class.java)
            intent.putExtra("News", newsModel)
            return intent
        }
    }

    private val webView: WebView?
        get() = webViewLazy.value

    /**
     * Both checks must hold. For example, dark theme enabled with is_night false gives false, so
     * the page gets a white overlay and no forced dark.
     */
    private val isNightMode: Boolean
        get() = themeHelper.isDarkThemeEnabled && resources.getBoolean(R.bool.is_night)

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)

        super.onCreate(savedInstanceState)

        // Phones are locked to portrait, while tablets keep the default orientation.
        if (!WindowInsetsUtils.isTablet(this)) {
            @SuppressLint("SourceLockedOrientationActivity")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // This is null when the activity is launched without the extra. setupLayout then picks the
        // index indicator, and presenter.load receives null.
        val model: NewsModel? = intent.getParcelableExtra("News")

        setupLayout(model)

        // The presenter and the view client can both request loads, and each URL is loaded into
        // the same web view.
        observe(presenter.navigationUrls, this) { url -> webView?.loadUrl(url) }

        observe(webContentViewClient.pageUrls, this) { url ->
            webView?.loadUrl(url)
        }

        observe(webContentViewClient.navigationEvents, this) { navigationEvent ->
            routeNavigationEvent(navigationEvent)
        }

        observe(webContentChromeClient.navigationEvents, this) { navigationEvent ->
            routeNavigationEvent(navigationEvent)
        }

        observe(webTrackingInterceptor.buttonEvents, this) { buttonType ->
            if (buttonType == WebButtonType.CLOSE) {
                finish()
            }
        }

        webContentRouter.attach(this, R.id.fragment_container)

        presenter.load(model)

        // Once this is registered, system back presses and the BACK events re-dispatched by
        // routeNavigationEvent both reach handleBack.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onDestroy() {
        webView?.destroy()
        systemBarsAppearanceManager.detach(this)
        super.onDestroy()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        // The page is tracked on every resume, so coming back from another screen counts again.
        navigationTracker.trackPage("climate", this)
    }

    private fun setupLayout(model: NewsModel?) {
        systemBarsAppearanceManager.attach(this)
        // Example: model null gives climate_index_page_loading_indicator, and a non-null model
        // gives climate_article_page_loading_indicator.
        val layoutId =
            if (model == null) {
                R.layout.climate_index_page_loading_indicator
            } else {
                R.layout.climate_article_page_loading_indicator
            }

        this.findViewById<FrameLayout>(R.id.progressViewContainer).apply {
            // Clearing the container first keeps repeated calls from stacking indicators.
            removeAllViews()
            if (isNightMode) {
                setBackgroundResource(R.color.black)
            } else {
                setBackgroundResource(com.loginradius.androidsdk.R.color.white)
            }
            addView(inflateLoadingIndicator(layoutId, this, false))
        }

        bottomNavigation =
            findViewById<BottomNavigationView>(R.id.bottom_navigation)?.apply {
                menu.findItem(R.id.bnav_climate).isVisible = true
                // The tab is selected before the listeners are attached, so this first selection
                // cannot trigger onNavItemSelected and close the activity.
                selectedItemId = R.id.bnav_climate

                this.setOnNavigationItemSelectedListener(::onNavItemSelected)
                this.setOnNavigationItemReselectedListener(::onNavItemReselected)
            }
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        // Return the selected item ID to the calling activity.
        val intent =
            Intent().apply {
                putExtra("selected_nav_item_id", item.itemId)
            }
        // The caller reads the chosen tab from "selected_nav_item_id".
        setResult(RESULT_OK, intent)
        finishAfterTransition()
        // Return false to prevent ClimateActivity from processing the selection
        return false
    }

    private fun onNavItemReselected(item: MenuItem) {
        // Reselecting the Climate tab resets and reloads the page and scrolls it to the top.
        webContentViewClient.reset()
        presenter.refresh()
        webView?.scrollTo(0, 0)
    }

    override fun onWebPageLoaded() {
    }

    override fun onWebPageFailed() {
    }

    /**
     * Hides the progress bar.
     */
    override fun hideProgress() {
        // Hiding the whole container removes the indicator and its background together.
        val progressBar = findViewById<View>(R.id.progressViewContainer)
        progressBar.visibility = View.GONE
    }

    override fun applyBarsForUrl(url: String?) {
        // A null URL counts as not a target. Example: ".../climate/faq/x" matches and shows the
        // bars, while ".../climate/home" in light mode hides them.
        val isNavigationTarget = url?.matches(Regex(".*/climate/(facts|faq).*")) == true
        // In night mode the bars are always shown, whatever the URL.
        if (!isNavigationTarget && !isNightMode) {
            hideStatusBar(this)
            hideNavigationBar(this)
        } else {
            showStatusBar(this)
            showNavigationBar(this)
        }
    }

    fun handleBack() {
        // The router gets the first chance, so content it manages closes before web history is
        // used.
        if (webContentRouter.consumeBack()) {
            return
        }

        val currentWebView = webView
        if (currentWebView != null && currentWebView.canGoBack()) {
            webView?.goBack()
        } else {
            finish()
        }
    }

    private fun routeNavigationEvent(navigationEvent: WebNavigationEvent) {
        when (navigationEvent.navigation) {
            // BACK goes through the dispatcher, so web-triggered back follows the same path as the
            // system back button.
            WebContentRouter.WebNavigation.BACK -> onBackPressedDispatcher.onBackPressed()
            else -> webContentRouter.route(navigationEvent)
        }
    }
}
