/*
 * Enumerates placement kinds, each mapped to a lowercase string.
 */
package com.rensavel.android.features.video.model

enum class PlacementType(val type: String) {
    OVERVIEW("overview"),
    UGC("ugc"),
    /**
     * Its string is "video_of_the_day", which differs from the constant name.
     */
    VIDEO_OF_DAY("video_of_the_day"),
    VIDEO_GALLERY("video_gallery")
}
