package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable
import app.annotations.SerialKey

/**
 * Remote configuration model for the Climate Module, stored under the "cfg_climate" key.
 */
@Serializable
@SerialKey(key = "cfg_climate")
data class ClimateModuleRemoteConfig(
    // is the Climate module enabled/visible
    val enabled: Boolean = true,

    // should climate video auto-play follow the video auto-play setting
    val useVideoAutoPlaySetting: Boolean = true,

    // English climate configuration
    val en: ClimateConfig = ClimateConfig(),

    // French climate configuration
    val fr: ClimateConfig = climateDefaultFrenchConfig,
) {
    /**
     * Returns the French configuration when [isFrench] is true, otherwise the English configuration.
     */
    fun getClimateConfig(isFrench: Boolean): ClimateConfig = if (isFrench) fr else en
}
