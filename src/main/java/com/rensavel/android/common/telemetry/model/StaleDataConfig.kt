/*
 * Serializable minute thresholds for four data kinds, each pairing a data age with a cache age;
 * defaults fill in any kind missing from decoded config.
 */
package com.rensavel.android.common.telemetry.model

import config.ConfigKey
import kotlinx.serialization.Serializable

@Serializable
@ConfigKey(key = "cfg_staleData")
data class StaleDataConfig(
    val observation: Threshold = Threshold(dataMinutes = 12, cacheMinutes = 12),
    val hourly: Threshold = Threshold(dataMinutes = 0, cacheMinutes = 18),
    val shortTerm: Threshold = Threshold(dataMinutes = 0, cacheMinutes = 18),
    val longTerm: Threshold = Threshold(dataMinutes = 0, cacheMinutes = 18)
) {
    /**
     * Neither field has a default, so any Threshold present in decoded data must give both values.
     */
    @Serializable
    data class Threshold(
        val dataMinutes: Int,
        val cacheMinutes: Int
    )
}
