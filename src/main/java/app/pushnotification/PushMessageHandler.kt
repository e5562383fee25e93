/*
 * Converts an incoming Firebase message's data map into a push notification model by encoding it
 * to JSON and decoding it again, forces its type to "irs", and passes it to the dispatcher.
 */
package app.pushnotification

import app.serialization.AnySerializer
import com.google.firebase.messaging.RemoteMessage
import com.rensavel.android.common.pushnotification.model.PushNotificationModel
import features.alerts.PushNotificationDispatcher
import kotlinx.serialization.json.Json

class PushMessageHandler(
    private val notificationPresenter: PushNotificationDispatcher,
    private val json: Json,
) {
    fun handleMessage(remoteMessage: RemoteMessage) {
        val jsonMessage = json.encodeToString(AnySerializer, remoteMessage.data)
        val notification = json.decodeFromString(PushNotificationModel.serializer(), jsonMessage).copy(type = "irs")

        notificationPresenter.handlePushNotification(notification)
    }

    /**
     * True only when the sender field exists and contains "_precip_".
     */
    fun isPrecipMessage(remoteMessage: RemoteMessage): Boolean =
        remoteMessage.from?.contains("_precip_") == true
}
