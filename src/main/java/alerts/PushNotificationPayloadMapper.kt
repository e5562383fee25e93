package alerts

import com.rensavel.android.common.pushnotification.model.PushNotificationModel
import com.rensavel.android.common.pushnotification.model.PushNotificationPayloadDataModel
import com.rensavel.android.common.pushnotification.model.PushNotificationPayloadModel

/**
 * Turns a push message into the payload form that the deep link reads: its body as the alert, its
 * location code and type as the data, its id as the alert id, and its product.
 */
class PushNotificationPayloadMapper {
    fun toPayload(model: PushNotificationModel): PushNotificationPayloadModel =
        PushNotificationPayloadModel(
            alert = model.body,
            condition = model.condition,
            data = PushNotificationPayloadDataModel(placeCode = model.locationCode, type = model.type),
            alertId = model.id,
            product = model.product
        )
}
