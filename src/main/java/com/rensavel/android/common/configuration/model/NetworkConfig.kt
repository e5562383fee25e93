/*
 * Network settings serialized under the cfg_networkConfig key; any field missing from the input
 * keeps its default when decoded.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@Serializable
@SerialKey(key = "cfg_networkConfig")
data class NetworkConfig(
    val readTimeout: Long = 60000,
    val connectTimeout: Long = 60000,
    val shouldForceOlderHttpVersion: Boolean = true,
    val useCustomCaching: Boolean = true
)
