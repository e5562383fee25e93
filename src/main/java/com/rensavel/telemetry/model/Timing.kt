/*
 * Serializable holder of optional timing values, each null when absent from the input.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key upstream-duration maps to upstreamDuration.
 */
@Serializable
data class Timing(
    val duration: Double? = null,

    val start: String? = null,

    @SerialName("upstream-duration")
    val upstreamDuration: Double? = null
)
