/*
 * Holds network settings as a serializable model, using defaults for any field missing from the
 * input.
 */
package com.rensavel.android.common.data.model

import com.rensavel.android.common.configuration.ConfigKey
import kotlinx.serialization.Serializable

/**
 * Both timeouts default to 60000 and both flags default to true.
 */
@ConfigKey(key = "cfg_networkConfig")
@Serializable
data class NetworkConfig (
    val readTimeout : Long = 60000L,
    val connectTimeout: Long = 60000L,
    val shouldForceOlderHttpVersion: Boolean = true,
    val useCustomCaching: Boolean = true
)
