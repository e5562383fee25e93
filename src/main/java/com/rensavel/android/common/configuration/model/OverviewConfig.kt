/*
 * Settings under cfg_overview; the reset timeout defaults to 1200 seconds, that is 20 minutes, and
 * secondaryObsEnabled to true.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@Serializable
@SerialKey(key = "cfg_overview")
data class OverviewConfig(
    val resetTimeoutSeconds: Int = 1200,
    val secondaryObsEnabled: Boolean = true
)
