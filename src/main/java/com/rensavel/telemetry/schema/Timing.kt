/*
 * Holds optional timing values for JSON, each null when absent.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class Timing(
    public val duration: Double? = null,
    public val start: String? = null,
    @SerialName("upstream-duration")
    public val upstreamDuration: Double? = null,
)
