/*
 * Holds one location record for kotlinx.serialization, with every property nullable and defaulting
 * to null, so keys missing from the input decode as null instead of failing.
 */
package com.rensavel.android.features.locationsearch.model

import kotlinx.serialization.Serializable

/**
 * Unknown keys in the input still fail decoding unless the Json instance used is set to ignore
 * them.
 */
@Serializable
data class DataCodeLocationSearchLocation(
    val row: Int? = null,
    val code: String? = null,
    val provCode: String? = null,
    val countryCode: String? = null,
    val countryDisplayCode: String? = null,
    val name: List<DataCodeLocationSearchName>? = null,
    val adCountryProv: String? = null,
    val adLocation: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val timeZoneOlson: String? = null,
    val timeZoneOffset: String? = null,
)
