/*
 * Pairs the list of long-term forecast entries with their display settings.
 */
package com.rensavel.android.features.weather.longterm.model

import com.rensavel.android.features.weather.common.model.ForecastDisplay
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list is read from the "longTerm" key, and either field stays null when absent.
 */
@Serializable
data class LongTermModels(
    @SerialName("longTerm")
    val models: List<LongTermModel>? = null,
    val display: ForecastDisplay? = null,
)
