/*
 * Decodes records under the "history" key; the list and each entry may be null.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class YesterdayHighLowWrapper(
    @SerialName("history")
    val dataModel: List<YesterdayHighLowDataModel?>? = null
)
