/*
 * Serializable list of MonthAveragesModel entries, nested under
 * MonthlyAveragesResponseWrapperModel's data field.
 */
package com.rensavel.android.features.weather.historical.model

import kotlinx.serialization.Serializable

@Serializable
data class MonthlyAveragesResponseModel(
    val months: List<MonthAveragesModel>,
)
