/*
 * Serializable wrapper that reads a JSON "Video" key into an optional video category list.
 */
package com.rensavel.android.features.media.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "Video" key leaves videos null through its default value.
 */
@Serializable
data class VideoWrapper(
    @SerialName("Video")
    val videos: VideoCategoryListModel? = null,
)
