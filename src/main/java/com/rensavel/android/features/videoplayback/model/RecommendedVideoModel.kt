/*
 * Pairs a display title and thumbnail URL with the Brightcove Video they describe.
 */
package com.rensavel.android.features.videoplayback.model

import com.brightcove.player.model.Video

data class RecommendedVideoModel(val title: String, val thumbnailUrl: String, val video: Video)
