package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable
import tl.ConfigKey

@ConfigKey(key = "cfg_french_climate_override")
@Serializable
data class FrenchClimateInteractorOverridesConfig(
    val enabled: Boolean = true
)
