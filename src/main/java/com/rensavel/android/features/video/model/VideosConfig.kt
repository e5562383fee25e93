/*
 * Serializable video settings under config key cfg_videos, holding two license key strings.
 */
package com.rensavel.android.features.video.model

import config.ConfigKey
import kotlinx.serialization.Serializable

@Serializable
@ConfigKey(key = "cfg_videos")
data class VideosConfig(
    val twnLicenseKey: String = "YOUR_TWN_LICENSE_KEY",
    val mmLicenseKey: String = "YOUR_MM_LICENSE_KEY",
)
