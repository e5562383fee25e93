/*
 * Carries one serializable setting, the minimum distance between follow-me calls, defaulting to
 * 1000 meters.
 */
package com.rensavel.android.features.currentlocation.model

import kotlinx.serialization.Serializable

@RemoteConfig(key = "cfg_currentLocation")
@Serializable
data class CurrentLocationRemoteConfig(
    val minDistanceBetweenFollowMeCallsMeters: Long = 1000L
)
