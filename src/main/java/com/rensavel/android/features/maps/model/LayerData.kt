/*
 * Map layer entry read from JSON, where "epoch" becomes date and "url512" becomes url.
 */
package com.rensavel.android.features.maps.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LayerData(
    @SerialName("epoch")
    var date: Long,
    @SerialName("url512")
    var url: String,
    var type: String,
)
