package app.daldevel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import analytics3.SingleClickTracker
import analytics3.SingleViewTracker

import com.rensavel.android.common.configuration.model.AllowAllTheTimeRemoteConfig
import com.rensavel.android.features.cnp.model.NotificationType
import com.rensavel.android.features.home.card.currentweather.viewmodel.WarningBarModel
import com.rensavel.android.features.notification.alwaysallow.model.NotificationCallToActionParameters
import com.rensavel.android.features.welletro.model.WeatherHighlightModel
import com.rensavel.android.features.welletro.model.WeatherHighlightType
import com.rensavel.android.features.weather.precipitation.model.PrecipitationMessageModel

import app.core.DispatcherProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.di4.AdvancedLocationManager

import locationext.isNorthAmerican

import app.permissions2.LocationPermissionChecker
import app.permissions2.NotificationPermissionChecker

import app.core.prefs.SharedPrefsStore

import prefsext.isImminentAlwaysOnFlowCompleted
import prefsext.setImminentAlwaysOnFlowCompleted

import app.analytics3.RemoteConfigManager

import cnp.subscription.NotificationSubscriptions

import app.nortato.NortaToTracker

/**
 * Encapsulates the business logic and state management for the location CTA feature.
 */
class DaldeVelViewModel(
    private val advancedLocationManager: AdvancedLocationManager,
    private val locationPermissionInteractor: LocationPermissionChecker,
    private val cnpSubscriptionInteractor: NotificationSubscriptions,
    private val dispatcherProvider: DispatcherProvider,
    private val appSharedPreferences: SharedPrefsStore,
    private val remoteConfigInteractor: RemoteConfigManager,
    private val nortaToInteractor: NortaToTracker,
    private val clickEventNoCounter: SingleClickTracker,
    private val viewEventNoCounter: SingleViewTracker,
    private val notificationPermissionInteractor: NotificationPermissionChecker,
) {

    /**
     * LiveData that holds the current notification subscriptions.
     * This is a map where the key is the [NotificationType] and the value is a Boolean indicating whether the user is subscribed to that notification type.
     */
    private val subscriptionsData: MutableLiveData<Map<NotificationType, Boolean>> =
        MutableLiveData(buildSubscriptionMap(emptyList()))
    private val subscriptions: LiveData<Map<NotificationType, Boolean>> = subscriptionsData

    /**
     * LiveData that indicates whether the user is subscribed to PSA notifications.
     * This is set to true if the user subscribes to a PSA notification type.
     */
    private val psaEnabledData: MutableLiveData<Boolean> = MutableLiveData()
    private val psaEnabled: LiveData<Boolean> = psaEnabledData

    /**
     * Seeded from the persisted always-on flag so a new instance reflects an earlier completion.
     */
    private val notificationsEnabledData: MutableLiveData<Boolean> =
        MutableLiveData(appSharedPreferences.isImminentAlwaysOnFlowCompleted())

    val notificationsEnabled: LiveData<Boolean> = notificationsEnabledData

    /**
     * LiveData that holds the parameters for the notification call-to-action (CTA) card.
     * This includes whether the CTA should be shown.
     */
    private val ctaParametersData =
        MutableLiveData<NotificationCallToActionParameters>()

    /**
     * LiveData that indicates whether the permission prompt should be shown to the user.
     * This is used to trigger the display of the permission prompt when the user wants to enable notifications.
     */
    private val permissionPromptData = MutableLiveData<Boolean>()

    /**
     * Updates the notification subscriptions and the PSA enabled status.
     * @param types The list of notification types to update.
     * @param isEnabled Whether the notifications should be enabled or disabled.
     */
    private fun updateSubscriptions(types: List<NotificationType>, isEnabled: Boolean) {
        cnpSubscriptionInteractor.updateSubscriptions("followMe", types)

        // psaEnabled changes only when PSA is among the types; other types leave it alone.
        if (types.contains(NotificationType.PSA)) {
            psaEnabledData.value = isEnabled
        }

        // If the map is null nothing is written. Types not passed keep their old value.
        val updated = subscriptionsData.value?.toMutableMap()
        for (type in types) {
            updated?.set(type, isEnabled)
        }
        subscriptionsData.value = updated?.toMap()

        // The government-alert event fires only for PSA, in both directions.
        if (types.contains(NotificationType.PSA)) {
            clickEventNoCounter.trackEvent(
                action = if (isEnabled) "enableGovernmentAlerts" else "disableGovernmentAlerts",
                pageName = "overviewLocationOnboarding"
            )
        }
    }

    // Track if notifications are enabled
    var notificationsSubscribed = appSharedPreferences.isImminentAlwaysOnFlowCompleted()
        private set

    // Minimum hours eligible field
    private val minHoursEligible: Int by lazy {
        val config =
            remoteConfigInteractor.getConfigByKClass(AllowAllTheTimeRemoteConfig::class)
        (config as AllowAllTheTimeRemoteConfig).minHoursEligibleToShow
    }

    private val closeButtonEnabled: Boolean by lazy {
        val config =
            remoteConfigInteractor.getConfigByKClass(AllowAllTheTimeRemoteConfig::class)
        (config as AllowAllTheTimeRemoteConfig).daldeVelCloseButtonEnabled
    }

    companion object {
        /**
         * Warning-bar clicks from other issuers never refresh the card.
         */
        private val ALLOWED_ISSUERS = listOf("ECCC", "NWS")
        private const val POPUP_ACKNOWLEDGED_KEY = "notification_cta_popup_acknowledged"
        val POPUP_CLOSE_TIMESTAMP_KEY = "notification_cta_popup_close_timestamp"
        private const val CARD_DISMISSED_KEY = "notification_cta_card_view_dismissed"
    }

    // Method to record popup close
    fun recordPopupClose() {
        // Stores a recurrence check under the close key, using the configured minimum hours.
        nortaToInteractor.saveRecurrenceCheck(POPUP_CLOSE_TIMESTAMP_KEY, minHoursEligible)
    }

    fun hidePermissionPrompt() {
        permissionPromptData.value = false
    }

    fun showPermissionPrompt() {
        permissionPromptData.value = true
    }

    private fun containsNotificationType(
        subscribedNotifications: List<NotificationType>,
        notificationType: NotificationType = NotificationType.PSA,
    ) {
        psaEnabledData.value = subscribedNotifications.any { it == notificationType }
    }

    /**
     * Marks the popup as acknowledged, unless in test mode
     */
    fun acknowledgePopup() {
        // In test mode the acknowledgement is never persisted.
        if (isTestMode()) return
        appSharedPreferences.putBoolean(POPUP_ACKNOWLEDGED_KEY, true)
    }

    fun shouldShowCta(): Boolean {
        if (!isCtaEnabled()) {
            return false
        }
        // Only an acknowledged popup (never in test mode) with the user unsubscribed or unable to
        // receive alerts gets this far. The value read below may be stale or null: the
        // subscription branch of refreshCtaParameters sets it later from a coroutine, and some
        // branches leave it untouched. Null counts as false.
        if (shouldShowPopup() && (!notificationsSubscribed || !canSendAlerts)) {
            refreshCtaParameters()
            val params = ctaParametersData.value
            return params?.shouldShow ?: false
        }
        return false
    }

    /**
     * Both notification permission and some location permission are required; otherwise the prompt
     * is shown instead.
     */
    fun onEnableClicked() {
        if (notificationPermissionInteractor.isNotificationPermissionGranted()
            && locationPermissionInteractor.hasBackgroundOrForegroundLocation()
        ) {
            enableNotifications()
        } else {
            showPermissionPrompt()
        }
    }

    /**
     * Subscribes to both PSA and IMMINENT_PRECIP. The persisted flag makes later instances start
     * with notificationsSubscribed true.
     */
    fun enableNotifications() {
        // Enable notifications
        updateSubscriptions(listOf(NotificationType.PSA, NotificationType.IMMINENT_PRECIP), true)
        appSharedPreferences.setImminentAlwaysOnFlowCompleted(true)
        notificationsSubscribed = true
        notificationsEnabledData.value = true
    }

    fun trackActionLocationCta() {
        clickEventNoCounter.trackEvent(action = "actionLocationCTA", pageName = "overviewLocationOnboarding")
    }

    fun getPermissionPromptData(): LiveData<Boolean> {
        return permissionPromptData
    }

    fun getCtaParametersData(): LiveData<NotificationCallToActionParameters> {
        return ctaParametersData
    }

    fun onPrecipitationMessage(pssModel: PrecipitationMessageModel) {
        if (pssModel.banner == null) {
            return
        }
        refreshCtaParameters()
    }

    fun onWarningBarClicked(alertModel: WarningBarModel) {
        // Returns when there is no click data or the issuer is not ECCC or NWS.
        alertModel.onClickData?.let { data ->
            if (data.issuedBy !in ALLOWED_ISSUERS) return
        } ?: return
        refreshCtaParameters()
    }

    fun onWeatherHighlight(weatherHighlightModel: WeatherHighlightModel) {
        // eventType is a string, so it is compared with the enum names. Only HIGH and MODERATE
        // refresh the card.
        if (weatherHighlightModel.eventType == WeatherHighlightType.HIGH.name ||
            weatherHighlightModel.eventType == WeatherHighlightType.MODERATE.name
        ) {
            refreshCtaParameters()
        }
    }

    /**
     * Recomputed on every read; permissions and channel state are never cached.
     */
    val canSendAlerts: Boolean
        get() {
            return locationPermissionInteractor.hasBackgroundOrForegroundLocation() &&
                notificationPermissionInteractor.areChannelsEnabled("twn_alerts")
        }

    /**
     * Order matters. The remote switch beats everything, and test mode shows the card for any
     * location before the location is looked at.
     */
    fun refreshCtaParameters() {
        if (!isCtaEnabled()) {
            ctaParametersData.value = NotificationCallToActionParameters(shouldShow = false)
            return
        }

        // If in test mode, show the popup for any location
        if (isTestMode()) {
            ctaParametersData.value = NotificationCallToActionParameters(shouldShow = true)
            return
        }

        // With no current location the previous parameters stay as they are.
        val currentLocation = advancedLocationManager.currentLocation ?: return

        if (!currentLocation.isNorthAmerican()) {
            ctaParametersData.value = NotificationCallToActionParameters(shouldShow = false)
        } else {
            // A North American location that is not follow-me also leaves the previous parameters
            // unchanged.
            if (currentLocation.isFollowMe) {
                if (!locationPermissionInteractor.hasBackgroundOrForegroundLocation()) {
                    // Shows the CTA if location permissions are not granted
                    ctaParametersData.value = NotificationCallToActionParameters(shouldShow = true)
                } else if (!notificationPermissionInteractor.areChannelsEnabled("twn_alerts")) {
                    // Shows the CTA if notifications enabled are not granted
                    ctaParametersData.value = NotificationCallToActionParameters(shouldShow = true)
                } else {
                    // Reached only with location permission and the "twn_alerts" channel on. The
                    // card then depends solely on PSA, set asynchronously after this method
                    // returns.
                    fetchSubscriptions { map ->
                        if (map[NotificationType.PSA] != true) {
                            // Shows the CTA if user is not subscribed to alerts
                            ctaParametersData.value =
                                NotificationCallToActionParameters(shouldShow = true)
                        } else {
                            ctaParametersData.value =
                                NotificationCallToActionParameters(shouldShow = false)
                        }
                    }
                }
            }
        }
    }

    fun trackDismissFirstView() {
        clickEventNoCounter.trackEvent(
            action = "dismissLocationCTAFirstView",
            pageName = "overviewLocationOnboarding"
        )
    }

    /**
     * Fetches the user's notification subscriptions and builds a map where the key is the [NotificationType] and the value is a Boolean indicating whether the user is subscribed to that notification type.
     * @param callback A function to be called once the settings have been successfully fetched.
     */
    fun fetchSubscriptions(
        callback: ((Map<NotificationType, Boolean>) -> Unit)? = null,
    ) {
        // Each call launches in a new scope that nothing here cancels. Overlapping calls may
        // finish in any order, and the last one to finish wins.
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            val subscribedNotifications = cnpSubscriptionInteractor.getSubscriptions()
            // psaEnabled is refreshed from the same fetched list before the map is rebuilt.
            containsNotificationType(subscribedNotifications)
            val map = buildSubscriptionMap(subscribedNotifications)
            subscriptionsData.value = map
            callback?.let {
                // The callback runs on the default dispatcher, and only when one was passed.
                withContext(dispatcherProvider.defaultDispatcher) {
                    callback(map)
                }
            }
        }
    }

    // True once the popup has been acknowledged, outside test mode
    fun shouldShowPopup(): Boolean {
        // Test mode always yields false here, so shouldShowCta is false in test mode even though
        // refreshCtaParameters would show the card.
        return !isTestMode() && appSharedPreferences.getBoolean(POPUP_ACKNOWLEDGED_KEY, false)
    }

    fun isTestMode(): Boolean {
        val config =
            remoteConfigInteractor.getConfigByKClass(AllowAllTheTimeRemoteConfig::class)
        return (config as AllowAllTheTimeRemoteConfig).isTestMode
    }

    /**
     * Checks if the main allow all the time feature is enabled in remote config
     */
    fun isCtaEnabled(): Boolean {
        val config =
            remoteConfigInteractor.getConfigByKClass(AllowAllTheTimeRemoteConfig::class)
        return (config as AllowAllTheTimeRemoteConfig).enabled
    }

    /**
     * Builds a map where the key is the [NotificationType] and the value is a Boolean indicating whether the user is subscribed to that notification type.
     */
    fun buildSubscriptionMap(subscribedNotifications: List<NotificationType>): Map<NotificationType, Boolean> {
        // Every NotificationType gets a key, false unless listed. An empty list gives all false;
        // [PSA] gives PSA true and the rest false.
        val map = HashMap<NotificationType, Boolean>()
        for (type in NotificationType.values()) {
            map[type] = subscribedNotifications.contains(type)
        }
        return map.toMap()
    }

}
