/*
 * One entry of the outer "Videos" array pairs a nullable "Category" name with its own inner
 * "Videos" list, and either key may be absent.
 */
package com.rensavel.android.features.media.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoCategoryModel(
    @SerialName("Category") val category: String? = null,
    @SerialName("Videos") val videoList: List<VideoModel> = emptyList()
)
