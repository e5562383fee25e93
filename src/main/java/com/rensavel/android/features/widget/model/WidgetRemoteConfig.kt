/*
 * Serializable widget settings, defaulting to a 10-hour data expiry and no WorkManager
 * constraints.
 */
package com.rensavel.android.features.widget.model

import fl.a_2
import kotlinx.serialization.Serializable

@a_2("cfg_widget")
@Serializable
data class WidgetRemoteConfig(
    val dataExpiryHours: Long = 10,
    val useWorkManagerConstraints: Boolean = false
)
