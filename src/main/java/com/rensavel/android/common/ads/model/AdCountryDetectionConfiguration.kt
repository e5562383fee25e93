/*
 * Holds one serializable switch for ad country detection; it stays off when decoded data omits it.
 */
package com.rensavel.android.common.ads.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@Serializable
@SerialKey(key = "cfg_adCountryDetection")
data class AdCountryDetectionConfiguration(
    val enabled: Boolean = false
)
