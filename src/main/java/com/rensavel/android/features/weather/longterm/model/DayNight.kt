/*
 * Groups a weather code, temperature, feels-like value, rain, snow, wind and pop into one
 * kotlinx-serializable value with no logic of its own.
 */
package com.rensavel.android.features.weather.longterm.model

import com.rensavel.android.features.weather.common.model.Precipitation
import com.rensavel.android.features.weather.common.model.Temperature
import com.rensavel.android.features.weather.common.model.WeatherCode
import com.rensavel.android.features.weather.common.model.Wind
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so serialized input that omits any key still decodes.
 */
@Serializable
data class DayNight (
    val weatherCode: WeatherCode? = null,
    val temperature: Temperature? = null,
    val feelsLike: Int? = null,
    val rain: Precipitation? = null,
    val snow: Precipitation? = null,
    val wind: Wind? = null,
    val pop: Int? = null
)
