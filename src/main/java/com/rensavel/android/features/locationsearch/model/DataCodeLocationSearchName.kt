/*
 * Holds a location's name in one locale, plus its county, province and country names and a
 * friendly URL; every field defaults to null.
 */
package com.rensavel.android.features.locationsearch.model

import kotlinx.serialization.Serializable

@Serializable
data class DataCodeLocationSearchName(
    val locale: String? = null,
    val name: String? = null,
    val countyName: String? = null,
    val provName: String? = null,
    val countryName: String? = null,
    val friendlyURL: String? = null,
)
