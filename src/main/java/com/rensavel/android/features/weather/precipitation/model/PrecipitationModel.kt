/*
 * Serializable forecast holding an optional time, summary text and list of periods; omitted keys
 * decode as null.
 */
package com.rensavel.android.features.weather.precipitation.model

import com.rensavel.android.common.model.TimeModel
import kotlinx.serialization.Serializable

@Serializable
data class PrecipitationModel(
    val time: TimeModel? = null,
    val summary: String? = null,
    val periods: List<PrecipitationPeriod>? = null
)
