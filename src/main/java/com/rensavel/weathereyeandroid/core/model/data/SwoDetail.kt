/*
 * Carries deserialized outlook days together with their expiration and refresh times.
 */
package com.rensavel.weathereyeandroid.core.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without a Days key, while missing times become zero.
 */
@Serializable
data class SwoDetail(
    @SerialName("Days")
    var days: List<SwoDay>,
    @SerialName("ExpirationTime")
    var expirationTime: Long = 0,
    @SerialName("RefreshTime")
    var refreshTime: Long = 0,
)
