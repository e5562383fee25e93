package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable
import app.annotations.SerialKey

@SerialKey(key = "cfg_french_climate_override")
@Serializable
data class FrenchClimateInteractorOverridesConfig(
    val enabled: Boolean = true
)
