/*
 * Serializable pair of optional sunrise and sunset strings, both defaulting to null.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.Serializable

@Serializable
data class DiadSunriseSunsetModel(
    val sunrise: String? = null,
    val sunset: String? = null
)
