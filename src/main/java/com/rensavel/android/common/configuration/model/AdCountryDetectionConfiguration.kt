/*
 * Describes a serializable configuration record with one switch, enabled, which stays false when
 * the input omits it.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_adCountryDetection")
@Serializable
data class AdCountryDetectionConfiguration(
    val enabled: Boolean = false
)
