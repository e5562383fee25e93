/*
 * Deserializable explore entry whose imageURL and clickURL JSON keys map to camel-case properties,
 * and every field defaults to null.
 */
package com.rensavel.android.features.explore.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExploreModel(
    val title: String? = null,
    @SerialName("imageURL") val imageUrl: String? = null,
    @SerialName("clickURL") val clickUrl: String? = null
)
