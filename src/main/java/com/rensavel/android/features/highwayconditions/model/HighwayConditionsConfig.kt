/*
 * Serializable highway conditions setting tagged with key cfg_highwayConditions; enabled defaults
 * to true when decoded input omits it.
 */
package com.rensavel.android.features.highwayconditions.model

import kotlinx.serialization.Serializable
import app.annotations.SerialKey

@Serializable
@SerialKey(key = "cfg_highwayConditions")
data class HighwayConditionsConfig(
    val enabled: Boolean = true
)
