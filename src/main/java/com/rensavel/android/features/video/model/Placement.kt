/*
 * Serializable named placement that groups a list of Playlist values.
 */
package com.rensavel.android.features.video.model

import kotlinx.serialization.Serializable

@Serializable
data class Placement(
    val name: String,
    val playlists: List<Playlist>
)
