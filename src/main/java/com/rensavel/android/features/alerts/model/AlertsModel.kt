/*
 * Wraps a decoded list of alerts.
 */
package com.rensavel.android.features.alerts.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reads the JSON key "alerts" into alertModels, which stays null when the key is absent.
 */
@Serializable
data class AlertsModel(
    @SerialName("alerts")
    val alertModels: List<AlertModel>? = null,
)
