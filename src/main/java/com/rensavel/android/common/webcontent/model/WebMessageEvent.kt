/*
 * Serializable message envelope read from messageType and messageData; data values of any type go
 * through AnySerializer.
 */
package com.rensavel.android.common.webcontent.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.AnySerializer

@Serializable
data class WebMessageEvent(
    @SerialName("messageType")
    val type:String?,
    @SerialName("messageData")
    val data: Map<String, @Serializable(with = AnySerializer::class) Any?>
)
