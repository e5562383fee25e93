package com.rensavel.android.features.maps.model

import yc.RemoteConfigKey

/**
 * The constructor default keeps the amber layer off unless enabled is set.
 */
@RemoteConfigKey(key = "cfg_amberLayer")
data class AmberLayerRemoteConfig(
    val enabled: Boolean = false,
)
