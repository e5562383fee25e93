/*
 * Serializable zoom, width and height settings, with a separate set each for tablet and phone
 * layouts.
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable

@Serializable
@Suppress("MagicNumber")
data class FusedMapImageConfig(
    val tabletZoom: Int = 8,
    val tabletWidth: Int = 500,
    val tabletHeight: Int = 500,
    val phoneZoom: Int = 9,
    val phoneWidth: Int = 500,
    val phoneHeight: Int = 500,
)
