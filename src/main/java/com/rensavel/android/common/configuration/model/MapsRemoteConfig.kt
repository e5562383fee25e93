/*
 * Serializable maps settings: a preload flag, a URL and fused-image settings, each falling back to
 * its default when input omits it.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_maps")
@Serializable
data class MapsRemoteConfig(
    val preloadMapsBeforeDisplay: Boolean = false,
    val url: String = "https://maps.example",
    val fusedImage: FusedMapImageConfig = FusedMapImageConfig()
)
