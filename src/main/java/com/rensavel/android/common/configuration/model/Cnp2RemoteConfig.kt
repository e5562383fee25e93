/*
 * Serializable remote settings; kotlinx.serialization fills any absent property from its default
 * here.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

/**
 * Defaults: enabled, 24-hour resync, all other flags off.
 */
@SerialKey(key = "cfg_cnp_2")
@Serializable
data class Cnp2RemoteConfig(
    val enabled: Boolean = true,
    val resyncHours: Int = 24,
    val telemetryEnabled: Boolean = false,
    val isImminentPrecipEnabled: Boolean = false,
    val isPrecipIccvEnabled: Boolean = false,
)
