/*
 * Holds the player's mutable settings: whether audio is muted, the playback speed multiplier and
 * the chosen quality level.
 */
package com.rensavel.android.features.video.model

import com.jwplayer.pub.api.media.adaptive.QualityLevel

data class VideoPlaybackState(
    var mute: Boolean = false,
    var playbackRate: Double = 1.0,
    var videoPlaybackQuality: QualityLevel? = null,
)
