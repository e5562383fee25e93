/*
 * Carries one hour's forecast as a serializable value whose fields all default to null, so
 * decoding input that lacks any key still succeeds.
 */
package com.rensavel.android.features.weather.hourly.model

import com.rensavel.android.common.model.TimeModel
import com.rensavel.android.features.weather.common.model.Precipitation
import com.rensavel.android.features.weather.common.model.Temperature
import com.rensavel.android.features.weather.common.model.WeatherCode
import com.rensavel.android.features.weather.common.model.Wind
import kotlinx.serialization.Serializable

/**
 * Rain and snow share the Precipitation type, while feelsLike and pop are bare integers.
 */
@Serializable
data class HourlyModel(
    val time: TimeModel? = null,
    val weatherCode: WeatherCode? = null,
    val temperature: Temperature? = null,
    val feelsLike: Int? = null,
    val wind: Wind? = null,
    val pop: Int? = null,
    val rain: Precipitation? = null,
    val snow: Precipitation? = null,
)
