/*
 * Holds the video gallery new-design switches per device type; missing fields decode to their
 * defaults, so both flags start false.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@Serializable
@SerialKey(key = "cfg_videoGallery")
data class VideoGalleryConfig(
    val newDesignEnabled: NewDesignEnabled = NewDesignEnabled()
) {
    @Serializable
    data class NewDesignEnabled(
        val phone: Boolean = false,
        val tablet: Boolean = false
    )
}
