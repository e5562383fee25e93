/*
 * Holds an optional refresh interval decoded from the field RefreshTime, and null when that field
 * is missing.
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshableModel(
    @SerialName("RefreshTime")
    val refreshInterval: Long? = null
)
