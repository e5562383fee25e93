/*
 * Holds the minimum meters between follow-me calls, defaulting to 1000 when the payload omits it.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_currentLocation")
@Serializable
data class CurrentLocationRemoteConfig(
    val minDistanceBetweenFollowMeCallsMeters: Long = 1000,
)
