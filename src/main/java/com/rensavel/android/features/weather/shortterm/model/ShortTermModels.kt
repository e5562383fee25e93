/*
 * Describes the decoded short-term forecast payload: the JSON key "shortTerm" fills the model
 * list, and both fields default to null when absent.
 */
package com.rensavel.android.features.weather.shortterm.model

import com.rensavel.android.features.weather.common.model.ForecastDisplay
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShortTermModels(
    @SerialName("shortTerm")
    val models: List<com.rensavel.android.features.weather.shortterm.model.ShortTermModel>? = null,
    val display: ForecastDisplay? = null
)
