/*
 * Serializable account settings, tagged with the key cfg_userAccount and canOverride false,
 * holding password settings that default to a fresh instance when the serialized data has none.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(
    canOverride = false,
    key = "cfg_userAccount"
)
@Serializable
data class LoginRadiusUserAccountSettings(
    val password: LoginRadiusUserAccountPasswordSettings = LoginRadiusUserAccountPasswordSettings()
)
