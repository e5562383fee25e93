/*
 * Keeps sunrise and sunset as raw strings from the JSON keys "Sunrise" and "Sunset", each
 * nullable.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SunriseSunsetModel(
    @SerialName("Sunrise")
    val sunrise: String? = null,
    @SerialName("Sunset")
    val sunset: String? = null,
)
