package com.rensavel.android.features.weather.weatherinsightstext.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stores text info for Current Weather Insights.
 *
 * Contains an optional text message (marked as `text`), as well as its corresponding templateId and timestamp.
 */
@Parcelize
@Serializable
data class WeatherInsightsText(
    val text: String? = null,
    @SerialName("time") val timeStamp: String? = null,
    @SerialName("template") val templateId: String? = null
) : Parcelable
