package com.rensavel.android.features.highwayconditions.model

import kotlinx.serialization.Serializable
import remoteconfig.RemoteConfigKey

/**
 * A payload without "enabled" leaves this feature on by default.
 */
@Serializable
@RemoteConfigKey(key = "cfg_highwayConditions")
data class HighwayConditionsConfig(
    val enabled: Boolean = true
)
