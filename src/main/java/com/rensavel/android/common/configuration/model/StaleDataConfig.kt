/*
 * Serializable minute thresholds for four categories; kotlinx.serialization fills any field
 * missing from the input with its default.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_staleData")
@Serializable
data class StaleDataConfig(
    val observation: Threshold = Threshold(17, 17),
    val hourly: Threshold = Threshold(0, 18),
    val shortTerm: Threshold = Threshold(0, 18),
    val longTerm: Threshold = Threshold(0, 18)
) {
    /**
     * Observation defaults to 17 for both counts, while the other three default to 0 and 18.
     */
    @Serializable
    data class Threshold(
        val dataMinutes: Int,
        val cacheMinutes: Int
    )
}
