/*
 * Closed set of media card variants (news, storm centre and video), each wrapping its source
 * model, so a `when` over MediaCard must handle all three.
 */
package com.rensavel.android.features.media.model

import app.semantics.properties.CacheDurationPolicy
import com.rensavel.android.features.welletro.model.StormCentreModel
import com.rensavel.android.features.video.model.Video

sealed class MediaCard {
    data class NewsCard(
        val thumbnailUrl: String,
        val title: String,
        val newsModel: NewsModel
    ) : MediaCard()

    data class StormCenterCard(
        val model: StormCentreModel
    ) : MediaCard()

    /**
     * Unlike news cards, video cards also carry the videos to recommend and a cache duration
     * policy.
     */
    data class VideoCard(
        val thumbnailUrl: String,
        val title: String,
        val videoModel: Video,
        val recommendedVideos: List<Video>,
        val glideCacheBehaviour: CacheDurationPolicy
    ) : MediaCard()
}
