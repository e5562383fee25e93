/*
 * Serializable pair of video license keys, stored under the cfg_videos key, each with its own
 * built-in default.
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable
import app.annotations.SerialKey

@SerialKey(key = "cfg_videos")
@Serializable
data class VideosConfig(
    val twnLicenseKey: String = "q0r0t5Eeh4Qf3zigUWvfemszVKTqnaOsj+OGnsrzNPTDTVrK",
    val mmLicenseKey: String = "m97k0X7RRt8Rq6H4an0j9y4iZ9aiOD3hXwb1Ze4sbCPxoyhC",
)
