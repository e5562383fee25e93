/*
 * Routes an incoming launch intent to the splash screen and then closes itself. onCreate reads the
 * deep link URI, then string extras from the intent, and records analytics for notification or
 * widget clicks, filling the private fields as it goes. buildSplashIntent copies those fields into
 * extras for the splash screen. Most inputs forward at once, but a web URL whose path names a
 * location first runs a friendly-URL search on a coroutine. The forwarding then happens after that
 * search, whatever its outcome.
 */
package com.rensavel.android.features.deeplinking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.DispatcherProvider
import app.core.log.Logger2 as Logger
import app.deeplink.DeepLinkTracker
import app.di4.AdvancedLocationManager
import app.followme.AnalyticsLogger
import app.location.background.ModelJsonParser
import app.location3.LocationSearchService
import app.startup2.AppConstants
import app.startup2.logDebug
import app.startup2.startsWithIgnoreCase
import analytics3.AnalyticsTracker
import analytics3.ClickTracker
import analytics3.CountingEventTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.onboarding.view.SplashScreenActivity
import app.injection.DaggerInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import javax.inject.Inject

class DeepLinkActivity : AppCompatActivity() {

    private val tag by lazy { "AppIndexing" }
    /**
     * Stays empty unless the custom scheme or an extra supplies it; it is forwarded even when
     * empty.
     */
    private var placeCode: String = ""
    private var targetNotifLocationPayload: String? = null
    private var redirectScreen: String? = null

    /**
     * Only three keys are read back: "NewsUrl", "ShareVideoUrl" and "GenAIURL", each set by one
     * branch of handleHttpUri.
     */
    private val params = mutableMapOf<String, String?>()
    /**
     * When true, onCreate does not forward; the coroutine in addLocationFromWebPath does it once
     * the search ends.
     */
    private var locationFromWebPath = false

    private var imminentRainOrSnow = false

    @Inject
    lateinit var locationSearchInteractor: LocationSearchService

    @Inject
    lateinit var advancedLocationManager: AdvancedLocationManager

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    @Inject
    lateinit var firebaseManager: AnalyticsLogger

    @Inject
    lateinit var deepLinkTrackingInteractor: DeepLinkTracker

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var kotlinSerializationIntegration: ModelJsonParser

    // Returning false skips drawing; this screen only forwards to the splash screen.
    private fun isDrawDeferred(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerInjector.inject(this)

        findViewById<View>(android.R.id.content)!!.viewTreeObserver.addOnPreDrawListener(this::isDrawDeferred)

        handleDeepLinkData()
        // Runs after handleDeepLinkData, so a place code extra replaces one taken from the URI.
        readPlaceCodeExtra()
        trackLaunchExtras()
        if (!locationFromWebPath) launchSplashAndFinish()
    }

    private fun handleDeepLinkData() {
        intent.data?.let { uri ->
            val uriString = uri.toString()

            Logger.getInstance().debug(tag, "UriString:$uriString")

            // The URI is decoded once before parsing, so percent-encoded parts reach the scheme
            // and path checks in plain form.
            val decodedUriString = Uri.decode(uriString)
            Logger.getInstance().debug(tag, "DecodedUriString:$decodedUriString")

            val data: Uri = Uri.parse(decodedUriString)
            Logger.getInstance().debug(tag, "data:$data")

            data.scheme?.let {
                if (it.equals("http", true) || it.equals("https", true)) {
                    handleHttpUri(data)
                } else if (it.equals(applicationContext.getString(R.string.twn_scheme), true)) {
                    // The place code is read from the original URI, not the decoded copy used for
                    // the scheme check.
                    uri.getQueryParameter("placeCode")?.let { p ->
                        placeCode = p
                    }
                } else {
                    logDebug("invalid scheme")
                }
            }
        }
    }

    private fun handleHttpUri(uri: Uri) {
        logMessage("handleIntentUriHttpSchemes, uri: $uri")
        uri.path?.let {
            var eventAction: String
            // Branches are tested in order and the first match wins. The news check scans the
            // whole URI string, while the others scan only the path. So a news URL whose path
            // contains "video" is still treated as news.
            when {
                (AppConstants.INSTANCE.newsUrls.any { news ->
                    uri.toString().contains(news)
                }) -> {
                    params["NewsUrl"] = uri.toString()
                    eventAction = "news"
                }

                it.contains("photos") -> {
                    redirectScreen = "photos"
                    eventAction = ""
                }

                // The infix or evaluates both sides but gives the same result as ||.
                it.contains("upload") or it.contains("televerser") -> {
                    redirectScreen = "upload"
                    eventAction = ""
                }

                it.contains("video") -> {
                    params["ShareVideoUrl"] = uri.toString()
                    eventAction = "video"
                }

                it.contains("my-account/my-alerts") or it.contains("mon-compte/mes-alerts") -> {
                    redirectScreen = "notifications"
                    eventAction = ""
                }

                it.contains("assistant") -> {
                    params["GenAIURL"] = uri.toString()
                    eventAction = "assistant"
                }

                else -> {
                    // A path such as /uk/forecast/london/londres has four segments. It takes this
                    // branch, with eventAction "forecast" and a location search. Fewer than four
                    // segments leaves eventAction empty with no search.
                    val webPaths = uri.pathSegments
                    if (webPaths.size >= 4) {
                        locationFromWebPath = true
                        addLocationFromWebPath(webPaths)
                        eventAction = webPaths[1]
                    } else {
                        eventAction = ""
                    }
                }
            }

            // Called for every path match, including the ones that set eventAction to an empty
            // string.
            deepLinkTrackingInteractor.trackWebDeepLink(eventAction)
        }
    }

    private fun logMessage(text: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(text)
    }

    private fun addLocationFromWebPath(webPaths: MutableList<String>) {
        logMessage("addLocationFromWebSiteAndLink, webPaths: ${webPaths.joinToString()}")

        val redirect: String
        val english: String?
        val french: String?
        var province: String

        // Destructuring takes the first four segments and throws if fewer exist, which the size
        // check in handleHttpUri prevents. The local redirectScreen shadows the field, hence the
        // qualified assignment below.
        val (lang_part, redirectScreen, englishLocation, frenchLocation) = webPaths
        redirect = redirectScreen
        // The check ignores case, so "UK" or "uk-x" also becomes "gb". Any other first segment is
        // kept as it is.
        province = if (lang_part.startsWithIgnoreCase("uk")) {
            "gb"
        } else {
            lang_part
        }

        english = englishLocation
        french = frenchLocation

        // With segments [uk, forecast, london, londres] the query becomes "gb/london/londres".
        province += "/$english/$french"
        // Forwarding happens in all three outcomes: success, failure, or no data. So the activity
        // always finishes once the search returns.
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            val result = locationSearchInteractor.searchByFriendlyUrl(province)
            result.data?.let {
                if (result.isSuccessful()) {
                    advancedLocationManager.saveLocation(it)
                    advancedLocationManager.setCurrentLocation(it)
                    // Only a successful search with data replaces redirectScreen. Otherwise any
                    // value taken from the extras stays.
                    this@DeepLinkActivity.redirectScreen = redirect
                    withContext(dispatcherProvider.defaultDispatcher) {
                        launchSplashAndFinish()
                    }
                } else {
                    withContext(dispatcherProvider.defaultDispatcher) {
                        launchSplashAndFinish()
                    }
                }
            } ?: run {
                withContext(dispatcherProvider.defaultDispatcher) {
                    launchSplashAndFinish()
                }
            }
        }
    }

    private fun readPlaceCodeExtra() {
        intent.extras?.getString("DeepLinkActivity:PlaceCode")?.let {
            placeCode = it
        }
    }

    private fun trackLaunchExtras() {
        val clickTracker: CountingEventTracker = ClickTracker(trackingManager)
        intent.extras?.let {
            // The containsKey guards keep earlier values when a key is absent. A key that is
            // present overwrites the value, even if it maps to null.
            if (it.containsKey("DeepLinkActivity:TargetNotifLocationPayLoad")) {
                targetNotifLocationPayload = it.getString("DeepLinkActivity:TargetNotifLocationPayLoad")
            }

            if (it.containsKey("RedirectScreen")) {
                redirectScreen = it.getString("RedirectScreen")
            }
            val locationJson = it.getString("DeepLinkActivity:TargetLocationModel", null)
            val eventType: String? = it.getString("DeepLinkActivity:TargetNotificationType", null)

            val trackingLabelPsa = it.getString("DeepLinkActivity:TargetNotificationPsaTrackingLabel", null)
            // Priority: a PSA tracking label wins. Otherwise, with no location JSON, the
            // notification type is mapped. A location JSON that parses counts as a widget click
            // instead.
            if (trackingLabelPsa != null) {
                clickTracker.trackCounted(trackingLabelPsa, "notifications")
            } else if (locationJson == null) {
                val click = eventType?.let { mapEventToClickAction(it) }
                click?.let { clickAction ->
                    clickTracker.trackCounted(clickAction, "notifications")
                }
            } else {
                val locationModel = kotlinSerializationIntegration.parseLocation(locationJson)
                locationModel?.let {
                    clickTracker.trackCounted("widgetToAppClick", "widget")
                    firebaseManager.logEvent("bl_widgetToApp", null)
                }
            }

            // Read with a default of false and always forwarded under the same key.
            imminentRainOrSnow = it.getBoolean("_IMMINNENT_RAIN_OR_SNOW", false)
        }
    }

    private fun mapEventToClickAction(eventType: String): String? {
        // Matching ignores case, so "Rain" and "RAIN" both map to the rain action. Any other type
        // returns null and nothing is tracked.
        val action = when (eventType.lowercase(Locale.CANADA)) {
            "rain" -> "notificationsClickToAppRain"
            "snow" -> "notificationsClickToAppSnow"
            "humidex" -> "notificationsClickToAppHeat"
            "temperature" -> "notificationsClickToAppTemp"
            "lightning" -> "notificationsClickToAppLightning"
            "windchill" -> "notificationsClickToAppCold"
            "fxmultiple" -> "notificationsClickToAppFxMultiple"
            "statement", "advisory", "watch", "warning" -> "notificationsClickToAppPSA"
            else -> null
        }

        return action
    }

    private fun buildSplashIntent(): Intent {
        val splashIntent = Intent(this, SplashScreenActivity::class.java)

        // Optional values are added only when set. Place code and the rain/snow flag are always
        // written.
        val extras = Bundle().apply {
            putString("DeepLinkActivity:PlaceCode", placeCode)
            redirectScreen?.let {
                putString("RedirectScreen", it)
            }
            params["ShareVideoUrl"]?.let { value ->
                putString("ShareVideoUrl", value)
            }
            targetNotifLocationPayload?.let {
                putString("Payload", it)
            }
            params["NewsUrl"]?.let {
                putString("NewsUrl", it)
            }
            params["GenAIURL"]?.let {
                putString("GenAIURL", it)
            }

            // The original, undecoded URI is passed on as the splash intent's data.
            if (intent.data != null) {
                splashIntent.data = intent.data
            }

            putBoolean(
                "_IMMINNENT_RAIN_OR_SNOW", imminentRainOrSnow
            )
        }

        splashIntent.putExtras(extras)

        return splashIntent
    }

    private fun launchSplashAndFinish() {
        // Reached from onCreate, or from the search coroutine for web location links. finish()
        // removes this screen so back navigation skips it.
        startActivity(buildSplashIntent())
        finish()
    }

    companion object
}
