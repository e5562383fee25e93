/*
 * Serializable on/off flag registered under key cfg_french_climate_override; defaults to enabled
 * when absent.
 */
package com.rensavel.android.features.climate.model

import config.ConfigKey
import kotlinx.serialization.Serializable

@Serializable
@ConfigKey(key = "cfg_french_climate_override")
data class FrenchClimateInteractorOverridesConfig(
    val enabled: Boolean = true,
)
