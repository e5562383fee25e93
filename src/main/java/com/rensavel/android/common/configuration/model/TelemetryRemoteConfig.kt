/*
 * Holds remote telemetry settings as a serializable data class, and any field missing from a
 * payload takes its declared default.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

/**
 * With no values supplied, telemetry is disabled and every logging and backoff flag is off.
 */
@SerialKey(key = "cfg_telemetry")
@Serializable

data class TelemetryRemoteConfig(
    val enabled: Boolean = false,
    val responseTimeMillis: Int = 400,
    val backoffTimeHours: Int = 4,
    val maxRequests: Int = 0,
    val timeoutMillis: Long = 0,
    val backoffOnTimeout: Boolean = false,
    val logLastResponse: Boolean = false,
    val logRequestDuration: Boolean = false,
    val logStaleData: Boolean = false
)
