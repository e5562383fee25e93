/*
 * Serializable nullable unit strings, one per measured quantity, with no defaults.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.Serializable

@Serializable
data class ObservationUnit(
    var temperature: String?,
    val dewPoint: String?,
    val wind: String?,
    val relativeHumidity: String?,
    val pressure: String?,
    val visibility: String?,
    val ceiling: String?
)
