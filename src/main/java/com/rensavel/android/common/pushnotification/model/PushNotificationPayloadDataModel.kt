/*
 * Decodes a compact payload whose one-letter keys l and t hold the place code and type, both
 * required.
 */
package com.rensavel.android.common.pushnotification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationPayloadDataModel(

    @SerialName("l")
    val placeCode: String,

    @SerialName("t")
    val type: String
)
