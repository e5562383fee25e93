/*
 * Holds the telemetry credentials and batch settings from remote configuration, and any omitted
 * field takes the default declared below.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_telemetrySetting")
@Serializable

data class TelemetrySettingRemoteConfig(
    val credentials: String = "dHdepW4hXOIhiex1HC6qCRSEXJMPCnG=",
    val batch: Batch = Batch()
)
