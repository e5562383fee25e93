/*
 * Serializable forecast display settings: unit labels, plus an image base URL read from the JSON
 * key "imageUrl".
 */
package com.rensavel.android.features.weather.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForecastDisplay(
    val unit: ForecastUnit?,
    @SerialName(value = "imageUrl") val imageBaseUrl: String? = null
)
