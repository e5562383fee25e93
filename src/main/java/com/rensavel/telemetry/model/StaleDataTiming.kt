/*
 * Carries stale-data timing as optional fields; the times stay raw strings, while the millisecond
 * difference and threshold are doubles.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StaleDataTiming (
    @SerialName("current-time")
    val currentTime: String? = null,

    @SerialName("difference-ms")
    val differenceMS: Double? = null,

    @SerialName("threshold-ms")
    val thresholdMS: Double? = null,

    val time: String? = null
)
