/*
 * Serializable description of one media track: its file, kind and optional label.
 */
package com.rensavel.android.features.video.model

import kotlinx.serialization.Serializable

@Serializable
data class Track(
    val file: String,
    val kind: String,
    val label: String? = null
)
