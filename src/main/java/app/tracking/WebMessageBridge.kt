/*
 * Receives messages that JavaScript in a web page posts through postMessage, decodes each as a
 * WebMessageEvent and routes it by type to a handler that publishes to a LiveData stream: button
 * presses, navigation requests, ad refreshes or page-load state. Types this class does not handle
 * itself go to the subclass through handleOtherEvent. The interceptor scripts forward the data of
 * window 'message' events to window.TwnAndroidWebPostMessageInterceptor.postMessage. lastMessage
 * is state shared across calls and is used only to drop a PAGE_VIEW that repeats the message
 * before it.
 */
package app.tracking

import android.webkit.JavascriptInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.log.Logger2
import app.serialization.AnySerializer
import app.time.ModelJsonCodec
import app.ui.system.SingleLiveEvent
import app.web.WebContentRouter.NavigationType
import com.rensavel.android.common.webcontent.model.WebButtonType
import com.rensavel.android.common.webcontent.model.WebMessageEvent
import com.rensavel.android.common.webcontent.model.WebNavigationData
import com.rensavel.android.common.webcontent.model.WebNavigationEvent
import com.rensavel.android.features.maps.model.AdRefreshEvent
import kotlinx.serialization.decodeFromString
import java.util.Locale

abstract class WebMessageBridge {
    companion object {
        private val TAG = WebMessageBridge::class.simpleName

        /**
         * Any other type is dropped. EVENT, ANALYTIC_EVENT, ANALYTICS_EVENT and PAGE_VIEW match no
         * case below, so they reach handleOtherEvent.
         */
        private val ALLOWED_EVENT_TYPES = listOf(
            "EVENT",
            "ANALYTIC_EVENT",
            "ANALYTICS_EVENT",
            "PAGE_VIEW",
            "REFRESH_ADS",
            "BUTTON_EVENT",
            "BUTTON_CLICK_EVENT",
            "LIFE_CYCLE",
        )

        /**
         * The listener forwards only payload.data of each window message. It is removed before it
         * is added, so a listener already attached under the same function reference is not left
         * doubled.
         */
        private val INTERCEPTOR_SCRIPTS = listOf(
            "const twnAndroidWebPostMessageInterceptor = function(payload) { window.TwnAndroidWebPostMessageInterceptor.postMessage(payload.data); };",
            "window.removeEventListener('message', twnAndroidWebPostMessageInterceptor);",
            "window.addEventListener('message', twnAndroidWebPostMessageInterceptor);",
        )

        fun getInterceptorScripts(): List<String> {
            return INTERCEPTOR_SCRIPTS
        }
    }

    /**
     * Shared with subclasses so that their decoding uses the same codec configuration.
     */
    protected val json = ModelJsonCodec.instance.createJson()

    /**
     * Raw text of the previous non-null message. It is recorded even when that message failed to
     * parse or was filtered out.
     */
    private var lastMessage: String = ""

    private val _buttonEvents = SingleLiveEvent<WebButtonType>()
    val buttonEvents: LiveData<WebButtonType>
        get() = _buttonEvents

    /**
     * Unlike the other streams, navigation uses a plain MutableLiveData.
     */
    private val _navigationEvents = MutableLiveData<WebNavigationEvent>()
    val navigationEvents: LiveData<WebNavigationEvent>
        get() = _navigationEvents

    private val _adRefreshEvents = SingleLiveEvent<AdRefreshEvent>()
    val adRefreshEvents: LiveData<AdRefreshEvent>
        get() = _adRefreshEvents

    private val _pageLoadedEvents = SingleLiveEvent<Boolean>()
    val pageLoaded: LiveData<Boolean>
        get() = _pageLoadedEvents

    fun resetLastMessage() {
        lastMessage = ""
    }

    /**
     * Only LIFE_CYCLE PAGE_LOAD sets this back to true.
     */
    fun resetPageLoaded() {
        _pageLoadedEvents.value = false
    }

    @JavascriptInterface
    fun postMessage(message: String?) {
        Logger2.getInstance().debug(TAG, "messageData: $message")

        // A null message returns before the try, so lastMessage keeps its previous value.
        message ?: return

        try {
            // If decoding yields null, the method returns here, but the finally block still
            // records the message.
            val event = json.decodeFromString<WebMessageEvent?>(message) ?: return

            // Skip a PAGE_VIEW that repeats the previous message
            if (event.type == "PAGE_VIEW" && message == lastMessage) {
                return
            }

            if (event.type !in ALLOWED_EVENT_TYPES) {
                return
            }

            when (event.type) {
                "BUTTON_EVENT" -> handleButtonEvent(event)
                "REFRESH_ADS" -> handleRefreshAdsEvent(event)
                "BUTTON_CLICK_EVENT" -> handleNavigationEvent(event)
                "LIFE_CYCLE" -> handleLifeCycleEvent(event)
                else -> handleOtherEvent(event)
            }
        } catch (e: Exception) {
            // Catches decode errors and also failed casts or valueOf errors thrown by the
            // handlers, and only logs them.
            Logger2.getInstance().debug(TAG, e.message)
        } finally {
            lastMessage = message
        }
    }

    private fun handleRefreshAdsEvent(event: WebMessageEvent) {
        // cust_params is cast without a null check, so if it is missing the resulting exception is
        // caught in postMessage. A non-string layer_id becomes null.
        val layerId = (event.data["cust_params"] as Map<*, *>)["layer_id"] as? String
        val adProduct = event.data["adProduct"] as String?
        val adSubProduct = event.data["adSubProduct"] as String?
        _adRefreshEvents.value = AdRefreshEvent(layerId, adProduct, adSubProduct)
    }

    private fun handleNavigationEvent(event: WebMessageEvent) {
        // The untyped data map is encoded back to JSON and then decoded as WebNavigationData to
        // obtain typed fields.
        val mappedEvent =
            json.decodeFromString<WebNavigationData>(json.encodeToString(AnySerializer, event.data))

        // An unrecognised button type returns without emitting anything.
        val navigationType = when (mappedEvent.type) {
            "BACK_BUTTON" -> NavigationType.BACK
            "SHORT_TERM_FORECAST" -> NavigationType.SHORT_TERM
            "HOURLY_BUTTON" -> NavigationType.HOURLY
            "FOURTEEN_DAY_BUTTON" -> NavigationType.LONG_TERM
            "RADAR_BUTTON" -> NavigationType.RADAR
            "GOV_ALERT_BUTTON" -> NavigationType.GOV_ALERTS
            else -> return
        }

        // Only government-alert navigation carries an alertId.
        if (navigationType == NavigationType.GOV_ALERTS) {
            _navigationEvents.value = WebNavigationEvent(navigationType, mappedEvent.alertId)
        } else {
            _navigationEvents.value = WebNavigationEvent(navigationType)
        }
    }

    private fun handleButtonEvent(event: WebMessageEvent) {
        val buttonName = event.data["buttonName"] as? String
        if (buttonName != null) {
            // For example, "radar" becomes "RADAR". A name with no matching WebButtonType constant
            // makes valueOf throw, and postMessage catches that.
            _buttonEvents.value = WebButtonType.valueOf(buttonName.uppercase(Locale.CANADA))
        }
    }

    private fun handleLifeCycleEvent(event: WebMessageEvent) {
        // Any other lifecycle event is ignored, and so is missing or non-string event data.
        val eventType = event.data["event"] as? String ?: return
        if (eventType == "PAGE_LOAD") {
            _pageLoadedEvents.value = true
        }
    }

    /**
     * Called with every allowed type not matched above, after the PAGE_VIEW duplicate check.
     */
    abstract fun handleOtherEvent(event: WebMessageEvent)
}
