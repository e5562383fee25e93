/*
 * Remote widget settings, decoded with kotlinx.serialization; when a field is absent, data expiry
 * defaults to 10 hours and WorkManager constraints default to off.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_widget")
@Serializable
data class WidgetRemoteConfig(
    val dataExpiryHours: Long = 10,
    val useWorkManagerConstraints: Boolean = false,
)
