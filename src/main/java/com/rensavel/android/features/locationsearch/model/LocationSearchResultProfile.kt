/*
 * Serializable profile with a name, a row count and a LocationSearchResultLocation list, each
 * defaulting to null.
 */
package com.rensavel.android.features.locationsearch.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationSearchResultProfile(
    val location: List<LocationSearchResultLocation>? = null,
    val name: String? = null,
    val rowCount: Int? = null
)
