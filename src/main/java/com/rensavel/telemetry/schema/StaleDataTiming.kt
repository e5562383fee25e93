package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timing details for stale (or old) data
 */
@Serializable
public data class StaleDataTiming(
    @SerialName("current-time")
    val currentTime: String? = null,

    @SerialName("difference-ms")
    val differenceMS: Double? = null,

    @SerialName("threshold-ms")
    val thresholdMS: Double? = null,

    val time: String? = null
)
