/*
 * Remote setting under key cfg_amberLayer; enabled defaults to false.
 */
package com.rensavel.android.features.maps.model

import app.annotations.SerialKey

@SerialKey(key = "cfg_amberLayer")
data class AmberLayerRemoteConfig(
    val enabled: Boolean = false,
)
