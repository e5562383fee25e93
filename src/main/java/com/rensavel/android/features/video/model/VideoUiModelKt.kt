/*
 * Converts a Video into a VideoUiModel, taking the first source's file and turning labelled
 * captions tracks into player Caption objects.
 */
package com.rensavel.android.features.video.model

import com.jwplayer.pub.api.media.captions.Caption
import na.c_2

fun Video.toVideoUiModel(): VideoUiModel {
    // Null or empty sources give a null file, null tracks give null captions rather than an empty
    // list, and duration is cut to Int.
    return VideoUiModel(
        mediaId = mediaId,
        feedId = feedId.orEmpty(),
        title = title,
        description = description,
        tags = tags,
        isAdFree = isAdFree,
        file = sources?.firstOrNull()?.file,
        duration = duration.toInt(),
        captions = tracks?.filter { it.kind == "captions" && it.label != null }?.buildCaptions(),
        uniqueId = uniqueId,
        programTitle = programTitle,
        channelId = channelId,
        episodeNumber = episodeNumber,
        seasonNumber = seasonNumber,
        analyticsPlayerId = analyticsPlayerId,
    )
}

fun List<Track>.buildCaptions(): List<Caption> {
    return map { track ->
        Caption.b_2()
            .f(track.file)
            .i(track.label)
            .h(c_2.CAPTIONS)
            .c()
    }
}
