/*
 * Decoded wind data; every key must appear in the JSON, though each value may be null.
 */
package com.rensavel.android.features.weather.common.model

import kotlinx.serialization.Serializable

@Serializable
data class Wind(
    val direction: String?,
    val speed: Int?,
    val gust: Int?,
)
