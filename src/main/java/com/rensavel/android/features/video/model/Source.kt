/*
 * Describes one playable media source, decoded from JSON with kotlinx.serialization.
 */
package com.rensavel.android.features.video.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only file and type must be present in the JSON; bitrate, frameRate (JSON key "framerate"),
 * height, label and width fall back to null when absent.
 */
@Serializable
data class Source(
    val bitrate: Int? = null,
    val file: String,
    @SerialName("framerate") val frameRate: Double? = null,
    val height: Int? = null,
    val label: String? = null,
    val type: String,
    val width: Int? = null
)
