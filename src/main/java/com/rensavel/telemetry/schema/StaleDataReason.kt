/*
 * Lists the reasons data can be stale; each constant serializes to the same string it keeps in
 * value.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reason for stale or old data
 */
@Serializable
public enum class StaleDataReason(val value: String) {
    @SerialName("cache-system")
    CacheSystem("cache-system"),

    @SerialName("data")
    Data("data")
}
