/*
 * Holds yesterday's maximum and minimum temperatures as JSON strings; a missing key leaves its
 * field null.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class YesterdayHighLowModel(
    @SerialName("YesterdayTemperatureMax")
    val highTemperature: String? = null,
    @SerialName("YesterdayTemperatureMin")
    val lowTemperature: String? = null
)
