/*
 * Serializable video geo-targeting settings, stored under the cfg_video_geoTargeting key.
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable
import app.annotations.SerialKey

@SerialKey(key = "cfg_video_geoTargeting")
@Serializable
data class VideoGeoTargetedRemoteConfig(
    val supportedCountryCodes: List<String> = listOf("ca"),
    val maxNoOfVideos: Int = 25
)
