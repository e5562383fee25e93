/*
 * Carries password rules: the default regex requires a lowercase letter, an uppercase letter, a
 * digit and a listed symbol, with 8 to 32 characters, and the hint and error maps start empty.
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginRadiusUserAccountPasswordSettings(
    val validation: String = "^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?=.*[!@#\$%^&?*])(?=.{8,32}\$)",
    val hint: Map<String, String> = mapOf(),
    val error: Map<String, String> = mapOf()
)
