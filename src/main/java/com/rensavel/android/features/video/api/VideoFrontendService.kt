/*
 * Retrofit API that fetches the Android video playlist for a locale and returns the raw response,
 * so callers can check the HTTP status.
 */
package com.rensavel.android.features.video.api

import com.rensavel.android.features.video.model.VideoPlaylist

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoFrontendService {
    @GET("/content/v1/video/playlist/android/{locale}")
    suspend fun fetchPlaylist(
        @Path("locale") locale: String
    ): Response<VideoPlaylist>
}
