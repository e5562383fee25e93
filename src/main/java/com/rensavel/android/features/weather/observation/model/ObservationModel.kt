/*
 * Serializable holder; both fields default to null, so decoding accepts input lacking either.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.Serializable

@Serializable
data class ObservationModel(
    val observation: Observation? = null,
    val display: ObservationDisplay? = null
)
