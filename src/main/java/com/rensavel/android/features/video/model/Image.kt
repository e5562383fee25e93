/*
 * Serializable image description holding a source, a type string and an integer width, with no
 * height.
 */
package com.rensavel.android.features.video.model

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val src: String,
    val type: String,
    val width: Int
)
