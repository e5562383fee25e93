/*
 * Models media cards as exactly three kinds: a news item, a video together with its recommended
 * videos, or a storm centre model.
 */
package com.rensavel.android.features.home.card.horizontalnewsvideoscroller.model

import com.rensavel.android.features.welletro.model.StormCentreModel
import com.rensavel.weathereyeandroid.core.model.data.NewsModel
import com.rensavel.weathereyeandroid.core.model.data.VideoModel

/**
 * Because the class is sealed, a when over MediaCard can cover NewsCard, VideoCard and
 * StormCenterCard without an else branch.
 */
sealed class MediaCard() {
    data class NewsCard(
        val thumbnailUrl: String,
        val title: String,
        val newsModel: NewsModel
    ) : MediaCard()

    data class VideoCard(
        val thumbnailUrl: String,
        val title: String,
        val videoModel: VideoModel,
        val recommendedVideos: List<VideoModel>
    ) : MediaCard()

    data class StormCenterCard(
        val model: StormCentreModel
    ) : MediaCard()
}
