/*
 * Serializable pairing of a numeric intensity with its text; either may be null.
 */
package com.rensavel.android.features.weather.precipitation.model

import kotlinx.serialization.Serializable

@Serializable
data class PrecipitationIntensity(
    val value: Int? = null,
    val text: String? = null
)
