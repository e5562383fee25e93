/*
 * Holds one weather observation as a serializable record. Every field is a nullable var, so any
 * reading may be absent and callers must check each before use.
 */
package com.rensavel.android.features.weather.observation.model

import com.rensavel.android.common.model.TimeModel
import com.rensavel.android.features.weather.common.model.WeatherCode
import com.rensavel.android.features.weather.common.model.Wind
import kotlinx.serialization.Serializable

@Serializable
data class Observation(
    var time: TimeModel?,
    var weatherCode: WeatherCode?,
    var temperature: Int?,
    var dewPoint: Int?,
    var feelsLike: Int?,
    var wind: Wind?,
    var relativeHumidity: Int?,
    var pressure: Pressure?,
    var visibility: Double?,
    var ceiling: Int?,
)
