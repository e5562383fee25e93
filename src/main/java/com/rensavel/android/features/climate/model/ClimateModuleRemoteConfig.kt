/*
 * Holds the climate feature's remote settings as a serializable data class tied to a remote-config
 * key.
 */
package com.rensavel.android.features.climate.model

import config.RemoteConfigKey
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing fields still decodes, with the feature
 * enabled by default.
 */
@RemoteConfigKey(key = "cfg_climate")
@Serializable
data class ClimateModuleRemoteConfig(
    val enabled: Boolean = true,
    val useVideoAutoPlaySetting: Boolean = false,
    val newsArticleRedirect: ClimateArticleRedirectConfig = ClimateArticleRedirectConfig(),
    val climateURLConfig: ClimateURLConfig = ClimateURLConfig(),
    val mmEnabled: Boolean = false,
)
