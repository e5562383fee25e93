/*
 * Maps settings bound to the cfg_maps key; useLatestRenderer is false unless set.
 */
package com.rensavel.android.features.maps.model

import config.RemoteConfig

@RemoteConfig(key = "cfg_maps")
data class MapsRemoteConfig(
    val useLatestRenderer: Boolean = false
)
