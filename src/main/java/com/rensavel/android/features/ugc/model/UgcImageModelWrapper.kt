/*
 * Wraps an optional UgcImageModel stored under the JSON key UGCImageDetail; it stays null when
 * that key is absent.
 */
package com.rensavel.android.features.ugc.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UgcImageModelWrapper(
    @SerialName("UGCImageDetail")
    var ugcImageModel: UgcImageModel? = null
)
