/*
 * A serializable on/off flag for the settings screen, which defaults to enabled.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_settings_screen")
@Serializable
data class SettingsScreenConfig(val enabled: Boolean = true)
