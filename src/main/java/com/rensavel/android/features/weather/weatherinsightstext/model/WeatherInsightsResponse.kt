/*
 * Holds optional insight cards and a generation timestamp, both defaulting to null, and can be
 * parcelled or serialized.
 */
package com.rensavel.android.features.weather.weatherinsightstext.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class WeatherInsightsResponse(
    val cards: List<WeatherInsightsText>? = null,
    val generatedTimestamp: String? = null
) : Parcelable
