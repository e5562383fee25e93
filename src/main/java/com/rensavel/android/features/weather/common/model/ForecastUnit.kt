/*
 * Serializable optional unit labels for forecast fields; humidity maps from the JSON key
 * "relativeHumidity".
 */
package com.rensavel.android.features.weather.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForecastUnit(
    val temperature: String? = null,
    val wind: String? = null,
    val pop: String? = null,
    val rain: String? = null,
    val snow: String? = null,
    @SerialName(value = "relativeHumidity") val humidity: String? = null
) {
    /**
     * True only when rain is exactly "mm"; a null rain gives false.
     */
    fun isMetric(): Boolean = rain.orEmpty() == "mm"
}
