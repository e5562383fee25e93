/*
 * Lists the video categories, each carrying a fixed string form in value.
 */
package com.rensavel.weathereyeandroid.core.model.data

enum class VideoCategory(val value: String) {
    PLAYLIST("Playlist"),
    LIVE_STREAM("LiveStream")
}
