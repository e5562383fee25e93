/*
 * Serializable wrapper around an optional profile list, which decodes as null when the key is
 * missing.
 */
package com.rensavel.android.features.locationsearch.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationSearchResultModel(
    val profile: List<LocationSearchResultProfile>? = null
)
