/*
 * Holds the locations config section tagged with the cfg_locations key;
 * resyncLocationModelsIncrementer falls back to 1 when absent.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@Serializable
@SerialKey(key = "cfg_locations")
data class LocationsRemoteConfig(
    val resyncLocationModelsIncrementer: Int = 1
)
