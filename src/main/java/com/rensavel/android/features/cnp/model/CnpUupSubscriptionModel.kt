/*
 * Request payload serialized by kotlinx.serialization under capitalized JSON names, with a list of
 * RulesLocation entries.
 */
package com.rensavel.android.features.cnp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CnpUupSubscriptionModel(
    @SerialName("Culture")
    val culture: String,

    @SerialName("Format")
    val format: String,

    @SerialName("NotificationToken")
    val notificationToken: String,

    @SerialName("Product")
    val product: String,

    @SerialName("RulesLocations")
    val rulesLocations: List<RulesLocation>,
)
