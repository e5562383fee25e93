/*
 * Reads the JSON "Yesterday" object into the high/low model, leaving null when absent.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class YesterdayWrapper(
    @SerialName("Yesterday")
    val yesterday: YesterdayHighLowModel? = null
)
