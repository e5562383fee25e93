/*
 * Wraps the JSON "Videos" array of category groups, and a missing key decodes as an empty list.
 */
package com.rensavel.android.features.media.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoCategoryListModel(
    @SerialName("Videos") val videoCategoryModel: List<VideoCategoryModel> = emptyList()
)
