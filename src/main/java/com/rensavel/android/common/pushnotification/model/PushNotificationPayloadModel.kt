/*
 * Describes a push notification payload that kotlinx.serialization decodes, with nested data in
 * its own model.
 */
package com.rensavel.android.common.pushnotification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Alert, condition and data are required; the last three fields default to null when absent.
 */
@Serializable
data class PushNotificationPayloadModel(
    val alert: String,
    val condition: String,
    val data: PushNotificationPayloadDataModel,
    @SerialName("alertId") val alertId: String? = null,
    @SerialName("alertReceivedDate") val alertReceivedDate: Long? = null,
    @SerialName("product") val product: String? = null
)
