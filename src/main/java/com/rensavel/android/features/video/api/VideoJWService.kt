/*
 * Retrofit API that loads playlist videos from a full URL given on each call, adding page_offset
 * only when the offset is non-null.
 */
package com.rensavel.android.features.video.api

import com.rensavel.android.features.video.model.VideoListResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface VideoJWService {
    @GET
    suspend fun fetchPlaylistVideos(
        @Url url: String,
        @Query("page_offset") offset: Int?
    ): Response<VideoListResponse>
}
