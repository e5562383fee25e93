/*
 * Serializable remote config model holding an optional details button variation, which is null
 * when absent.
 */
package com.rensavel.android.features.weather.longterm.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_longTermDetails")
@Serializable
data class LongTermDetailsRemoteConfig(
    val detailsButtonVariation: String? = null
)
