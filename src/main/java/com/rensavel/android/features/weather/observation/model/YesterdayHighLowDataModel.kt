/*
 * Pairs a timestamp string with a temperature reading; both fields decode as null when absent.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.Serializable

@Serializable
data class YesterdayHighLowDataModel(
    val timestamp: String? = null,
    val temperature: YesterdayHighLowTemperature? = null
)
