/*
 * Holds one push notification decoded from serialized data; the keys contentID and receiveAt fill
 * id and receivedAt.
 */
package com.rensavel.android.common.pushnotification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, body, title or receivedAt is absent, while every other field falls back to
 * its default.
 */
@Serializable
data class PushNotificationModel (
    val condition: String = "",
    val locationCode: String = "",
    @SerialName("contentID")
    val id: String,
    val body: String,
    val type: String = "",
    val notificationType: String = "",
    val title: String,
    val source: String? = null,
    val sourceSentAt: String? = null,
    @SerialName("receiveAt")
    val receivedAt: String,
    val product: String? = null,
    val gridIndex: String? = null
)
