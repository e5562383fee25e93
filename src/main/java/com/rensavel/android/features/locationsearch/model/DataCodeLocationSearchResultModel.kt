/*
 * Wraps the list of profile entries in a location search result; the list stays null when it is
 * absent.
 */
package com.rensavel.android.features.locationsearch.model

import kotlinx.serialization.Serializable

@Serializable
data class DataCodeLocationSearchResultModel(
    val profile: List<DataCodeLocationSearchResultProfile>? = null,
)
