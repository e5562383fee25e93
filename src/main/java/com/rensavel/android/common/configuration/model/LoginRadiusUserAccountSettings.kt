package com.rensavel.android.common.configuration.model

import config.ConfigKey
import kotlinx.serialization.Serializable

/**
 * Fixed config key that cannot be overridden; password settings default when absent.
 */
@ConfigKey(
    canOverride = false,
    key = "cfg_userAccount"
)
@Serializable
data class LoginRadiusUserAccountSettings(
    val password: LoginRadiusUserAccountPasswordSettings = LoginRadiusUserAccountPasswordSettings()
)
