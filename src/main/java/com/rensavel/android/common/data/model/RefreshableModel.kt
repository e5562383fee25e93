/*
 * Carries an optional refresh interval, serialized under the name RefreshTime.
 */
package com.rensavel.android.common.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent input leaves it null.
 */
@Serializable
data class RefreshableModel(
    @SerialName("RefreshTime")
    val refreshInterval: Long? = null
)
