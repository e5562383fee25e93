/*
 * Holds one short-term weather forecast entry as a serializable data class whose fields all
 * default to null.
 */
package com.rensavel.android.features.weather.shortterm.model

import com.rensavel.android.common.model.TimeModel
import com.rensavel.android.features.weather.common.model.Precipitation
import com.rensavel.android.features.weather.common.model.Temperature
import com.rensavel.android.features.weather.common.model.WeatherCode
import com.rensavel.android.features.weather.common.model.Wind
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because every property has a null default, kotlinx.serialization leaves any key absent from the
 * input as null rather than failing, and the humidity property is read from and written to the key
 * relativeHumidity.
 */
@Serializable
data class ShortTermModel(
    val period: Int? = null,
    val time: TimeModel? = null,
    val weatherCode: WeatherCode? = null,
    val temperature: Temperature? = null,
    val feelsLike: Int? = null,
    val wind: Wind? = null,
    val pop: Int? = null,
    val rain: Precipitation? = null,
    val snow: Precipitation? = null,
    @SerialName("relativeHumidity")
    val humidity: Int? = null,
)
