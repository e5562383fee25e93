/*
 * Holds one precipitation period as a serializable record combining an optional time, type,
 * intensity and label.
 */
package com.rensavel.android.features.weather.precipitation.model

import com.rensavel.android.common.model.TimeModel
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input with missing keys; formattedTime is a
 * var and can change after construction.
 */
@Serializable
data class PrecipitationPeriod(
    val time: TimeModel? = null,
    val type: PrecipitationType? = null,
    val intensity: PrecipitationIntensity? = null,
    val label: String? = null,
    var formattedTime: String = ""
)
