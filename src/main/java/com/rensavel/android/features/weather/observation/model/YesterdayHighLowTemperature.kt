/*
 * Serializable maximum and minimum integer temperatures, each null when missing from input.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.Serializable

@Serializable
data class YesterdayHighLowTemperature(
    val maximum: Int? = null,
    val minimum: Int? = null
)
