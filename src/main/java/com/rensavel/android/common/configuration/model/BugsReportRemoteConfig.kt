/*
 * Serializable remote on/off flag under its own serial key; it stays disabled unless the input
 * sets it.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_bugsForecast")
@Serializable
data class BugsReportRemoteConfig(val enabled: Boolean = false)
