/*
 * Holds one historical flag, off unless decoded input sets it.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@Serializable
@SerialKey(key = "cfg_historical")
data class HistoricalConfig(
    val enabled: Boolean = false
)
