/*
 * JSON wrapper whose "Observation" object decodes into sunrise and sunset values, or null when
 * absent.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObservationWrapper(
    @SerialName("Observation")
    val sunriseSunset: SunriseSunsetModel? = null,
)
