/*
 * Holds optional GPU fields for JSON; every field defaults to null when missing.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class TelemetryGPUClass(
    public val fps: Double? = null,
    public val gpu: String? = null,
    @SerialName("is-mobile")
    public val isMobile: Boolean? = null,
    public val tier: Double? = null,
)
