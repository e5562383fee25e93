/*
 * Serializable hourly-charts setting with an enabled flag and a variant name, which default to
 * true and "control" when they are missing from decoded input.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_charts")
@Serializable
data class HourlyChartsConfig(
    val enabled: Boolean = true,
    val variant: String = "control",
)
