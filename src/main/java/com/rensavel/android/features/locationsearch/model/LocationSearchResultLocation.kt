/*
 * Holds one location entry from a location search result as a kotlinx.serialization data class.
 * Every property is nullable and defaults to null, so an entry that lacks any key still decodes.
 */
package com.rensavel.android.features.locationsearch.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationSearchResultLocation(
    val adCountryProv: String? = null,
    val adLocation: String? = null,
    val code: String? = null,
    val countryCode: String? = null,
    val countryDisplayCode: String? = null,
    val countryName: String? = null,
    val countyCode: String? = null,
    val countyName: String? = null,
    val dataCode: String? = null,
    val friendlyURL: String? = null,
    val latitude: Double? = null,
    val locale: String? = null,
    val longitude: Double? = null,
    val name: String? = null,
    val provCode: String? = null,
    val provName: String? = null,
    val row: Int? = null,
    val timeZoneOffset: String? = null,
    val timeZoneOlson: String? = null,
    val postalCode: String? = null,
    @SerialName("gridIndex3km")
    val gridIndex: Int? = null,
)
