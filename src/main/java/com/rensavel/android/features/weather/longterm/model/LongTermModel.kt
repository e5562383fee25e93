/*
 * Describes one long-term forecast entry: its time, rain and snow, sun hours, and separate day and
 * night details.
 */
package com.rensavel.android.features.weather.longterm.model

import com.rensavel.android.common.model.TimeModel
import com.rensavel.android.features.weather.common.model.Precipitation
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that omits any field.
 */
@Serializable
data class LongTermModel(
    val time: TimeModel? = null,
    val rain: Precipitation? = null,
    val snow: Precipitation? = null,
    val hoursOfSun: Int? = null,
    val day: DayNight? = null,
    val night: DayNight? = null,
)
