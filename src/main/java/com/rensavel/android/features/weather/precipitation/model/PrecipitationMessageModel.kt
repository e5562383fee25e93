/*
 * Serializable banner text paired with an optional time; missing fields decode as null.
 */
package com.rensavel.android.features.weather.precipitation.model

import com.rensavel.android.common.model.TimeModel
import kotlinx.serialization.Serializable

@Serializable
data class PrecipitationMessageModel(
    val time: TimeModel? = null,
    val banner: String? = null
)
