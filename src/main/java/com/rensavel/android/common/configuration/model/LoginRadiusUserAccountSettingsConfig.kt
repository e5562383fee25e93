/*
 * Wraps the password settings under the cfg_userAccount key with canOverride set; a missing
 * password block takes the default pattern and empty maps.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@Serializable
@SerialKey(key = "cfg_userAccount", canOverride = true)
data class LoginRadiusUserAccountSettingsConfig(
    val password: LoginRadiusUserAccountPasswordSettings = LoginRadiusUserAccountPasswordSettings()
)
