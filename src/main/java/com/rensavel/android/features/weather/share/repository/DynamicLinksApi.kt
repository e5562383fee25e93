/*
 * Declares a Retrofit endpoint that posts a DynamicLinkRequest body and returns the raw Response
 * wrapping a DynamicShortLink.
 */
package com.rensavel.android.features.weather.share.repository

import com.rensavel.android.features.weather.share.model.DynamicLinkRequest
import com.rensavel.android.features.weather.share.model.DynamicShortLink
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DynamicLinksApi {
    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root.
     */
    @POST("/v1/shortLinks?key=YOUR_API_KEY")
    suspend fun getShortLink(@Body request: DynamicLinkRequest): Response<DynamicShortLink>
}
