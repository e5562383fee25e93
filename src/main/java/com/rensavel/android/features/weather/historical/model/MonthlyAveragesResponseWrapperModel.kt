/*
 * Serializable outer object whose single data field carries the MonthlyAveragesResponseModel and
 * its months list.
 */
package com.rensavel.android.features.weather.historical.model

import kotlinx.serialization.Serializable

@Serializable
data class MonthlyAveragesResponseWrapperModel(
    val data: MonthlyAveragesResponseModel,
)
