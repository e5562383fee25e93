/*
 * Serializable wrapper that maps the "times" key to an optional list of sunrise/sunset entries,
 * null when the key is absent.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiadSunriseSunsetWrapper(
    @SerialName("times")
    val sunriseSunset: List<DiadSunriseSunsetModel>? = null
)
