/*
 * Receives Firebase Cloud Messaging messages and token refreshes for the app. Each incoming
 * message goes to the first handler that claims it: imminentRainOrSnowService first, then the CNP2
 * handler, which runs only while Cnp2RemoteConfig is enabled. Anything else is read as a JSON
 * payload from the "data" entry. That payload is shown when its placeCode matches a saved
 * location; otherwise the notification subscriptions are cleared. Token refreshes trigger a
 * subscription sync.
 */
package com.rensavel.android.common.pushnotification

import features.alerts.PushNotificationDispatcher
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.rensavel.android.common.configuration.model.Cnp2RemoteConfig
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import com.rensavel.weathereyeandroid.unified.TwnApplication
import app.injection.DaggerInjector
import java.util.Locale
import javax.inject.Inject
import app.di4.AdvancedLocationManager
import app.core.log.Logger2
import app.pushnotification.PushMessageHandler
import app.pushnotification.PushNotificationHandler
import app.location.background.ModelJsonParser
import app.analytics3.RemoteConfigManager
import cnp.subscription.NotificationSubscriptions
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource

class PushNotificationTokenService : FirebaseMessagingService() {

    @Inject
    lateinit var cnpSubscriptionInteractor: NotificationSubscriptions

    @Inject
    lateinit var notificationPresenter: PushNotificationDispatcher

    @Inject
    lateinit var cnp2PushNotificationTokenService: PushNotificationHandler

    @Inject
    lateinit var imminentRainOrSnowService: PushMessageHandler

    @Inject
    lateinit var advancedLocationManager: AdvancedLocationManager

    @Inject
    lateinit var remoteConfigInteractor: RemoteConfigManager

    @Inject
    lateinit var telemetryLogger: TelemetryReporter

    @Inject
    lateinit var kotlinSerializationIntegration: ModelJsonParser

    override fun onCreate() {
        // Injection runs before super.onCreate so that every lateinit field is set before any
        // callback reads it; reading an unset field throws UninitializedPropertyAccessException.
        DaggerInjector.inject(this)
        super.onCreate()
        // Firebase is initialized with the application context rather than this service's own
        // context.
        FirebaseApp.initializeApp(TwnApplication.getAppContext())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        if (imminentRainOrSnowService.isPrecipMessage(remoteMessage)) {
            imminentRainOrSnowService.handleMessage(remoteMessage)
        } else if (cnp2PushNotificationTokenService.isMissingPayload(remoteMessage)) {
            // Messages claimed by this handler are dropped without notice while the CNP2 config is
            // disabled.
            if (remoteConfigInteractor.getConfigByKClass(Cnp2RemoteConfig::class).enabled) {
                cnp2PushNotificationTokenService.handleMessage(remoteMessage)
            }
        } else {
            // Only the "data" entry is read, so a message without it is ignored.
            remoteMessage.data["data"]?.let {
                try {

                    kotlinSerializationIntegration.parsePushPayload(it)?.let { pushNotification ->
                        val type = pushNotification.data.type.lowercase(Locale.CANADA)
                        if (remoteConfigInteractor.getConfigByKClass(Cnp2RemoteConfig::class).enabled &&
                            type == "warning"
                        ) {
                            // This non-local return leaves onMessageReceived entirely, so warnings
                            // are skipped while CNP2 is enabled.
                            return
                        }

                        // The payload is matched against saved locations by placeCode, and the
                        // first match wins.
                        val matchedLocation = advancedLocationManager.locationModelList
                            .firstOrNull { it.placeCode == pushNotification.data.placeCode }

                        if (matchedLocation != null) {
                            notificationPresenter.handlePayloadNotification(pushNotification)
                        } else {
                            // When no saved location has this placeCode, nothing is shown and the
                            // subscriptions are cleared instead.
                            cnpSubscriptionInteractor.clearSubscriptions()
                        }
                    }
                } catch (e: Exception) {
                    telemetryLogger.send(
                        Category.Cnp,
                        Event.PushNotification,
                        Cause.InvalidJSON,
                        Level.Error,
                        it,
                        source = TelemetrySource.PUSH_NOTIFICATION
                    )
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger2.getInstance()
            .debug(TAG, "onNewToken")

        // A new token means the existing subscriptions must be synced again.
        cnpSubscriptionInteractor.syncSubscriptions()
    }

    companion object {
        private val TAG = PushNotificationTokenService::class.simpleName
    }
}
