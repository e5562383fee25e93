package com.rensavel.android.common.ads.model

import config.ConfigKey
import kotlinx.serialization.Serializable

/**
 * A missing enabled field decodes as false, keeping detection off.
 */
@Serializable
@ConfigKey(key = "cfg_adCountryDetection")
data class AdCountryDetectionConfiguration(
    val enabled: Boolean = false
)
