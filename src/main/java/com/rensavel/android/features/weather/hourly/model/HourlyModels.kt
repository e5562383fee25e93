/*
 * Groups hourly entries with a ForecastDisplay in one serializable wrapper.
 */
package com.rensavel.android.features.weather.hourly.model

import com.rensavel.android.features.weather.common.model.ForecastDisplay
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HourlyModels(
    @SerialName("hourly")
    val models: List<HourlyModel>? = null,
    val display: ForecastDisplay? = null,
)
