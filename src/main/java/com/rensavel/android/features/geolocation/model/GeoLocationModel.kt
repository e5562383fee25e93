/*
 * Serializable geolocation response; every field has a default, so keys missing from the JSON
 * decode as empty strings or false.
 */
package com.rensavel.android.features.geolocation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeoLocationModel(
    val country: String = "",
    @SerialName("is_consentRequired")
    val isConsentRequired: Boolean = false,
    val prov: String = ""
)
