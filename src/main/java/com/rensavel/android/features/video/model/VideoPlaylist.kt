/*
 * Serializable wrapper for a list of Placement entries.
 */
package com.rensavel.android.features.video.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoPlaylist(
    val placement: List<Placement>,
)
