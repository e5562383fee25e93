/*
 * A single enabled flag stored under cfg_outdoorWellBeing; it stays true when absent from decoded
 * input.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@Serializable
@SerialKey(key = "cfg_outdoorWellBeing")
data class OutDoorWellBeingRemoteConfig(
    val enabled: Boolean = true
)
