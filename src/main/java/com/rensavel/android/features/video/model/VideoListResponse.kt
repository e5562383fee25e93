/*
 * Playlist feed response decoded from JSON, where every field is optional.
 */
package com.rensavel.android.features.video.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoListResponse(
    val description: String? = null,
    @SerialName("feed_instance_id")
    val feedInstanceId: String? = null,
    @SerialName("feedid")
    val feedId: String? = null,
    val kind: String? = null,
    val links: Links? = null,
    val playlist: List<Video>? = emptyList(),
    val title: String? = null
)
