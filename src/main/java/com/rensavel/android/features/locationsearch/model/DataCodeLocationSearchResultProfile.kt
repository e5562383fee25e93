/*
 * Serializable profile with a name, a row count and a location list; each field defaults to null
 * when absent.
 */
package com.rensavel.android.features.locationsearch.model

import kotlinx.serialization.Serializable

@Serializable
data class DataCodeLocationSearchResultProfile(
    val name: String? = null,
    val rowCount: Int? = null,
    val location: List<DataCodeLocationSearchLocation>? = null
)
