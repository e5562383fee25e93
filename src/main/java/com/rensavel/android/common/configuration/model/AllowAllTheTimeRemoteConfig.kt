/*
 * Holds remote configuration values tagged with the cfg_allowAllTheTime key, decoded with
 * kotlinx.serialization.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

/**
 * Fields absent from the input take these defaults: enabled, not test mode, a minimum of 24 hours,
 * close button enabled.
 */
@Serializable
@SerialKey(key = "cfg_allowAllTheTime")
data class AllowAllTheTimeRemoteConfig(
    val enabled: Boolean = true,
    val isTestMode: Boolean = false,
    val minHoursEligibleToShow: Int = 24,
    val daldeVelCloseButtonEnabled: Boolean = true,
)
