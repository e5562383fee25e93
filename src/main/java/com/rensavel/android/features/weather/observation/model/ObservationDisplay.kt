/*
 * Holds optional display settings for observations, each defaulting to null.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * imageBaseUrl is written and read under the serialized key imageUrl.
 */
@Serializable
data class ObservationDisplay(
    @SerialName("imageUrl") val imageBaseUrl: String? = null,
    val unit: ObservationUnit? = null,
)
