package com.rensavel.android.common.data.api

import com.rensavel.android.features.locationsearch.model.DataCodeLocationSearchResultModel
import com.rensavel.android.features.locationsearch.model.LocationSearchResultModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The location search service (BaseUrlConfig.searchUrl): the place at a position (follow-me), a
 * text search, the places near a position, and the place of a friendly URL or place code.
 * Coordinates come formatted as strings.
 */
interface LocationSearchApi {
    @GET("/api/v1/search/position")
    suspend fun getFollowMeSearchResult(
        @Query("locale") language: String,
        @Query("lat") lat: String,
        @Query("long") lon: String
    ): Response<LocationSearchResultModel>

    /** LocationSearchService sends the locale second and the country code last. */
    @GET("/api/v1/search/text")
    suspend fun getTextSearchResults(
        @Query("query") query: String,
        @Query("locale") locale: String,
        @Query("lat") lat: String? = null,
        @Query("long") lon: String? = null,
        @Query("country") country: String? = null
    ): Response<LocationSearchResultModel>

    @GET("/api/v1/search/nearby")
    suspend fun getNearbySearchResults(
        @Query("locale") language: String,
        @Query("lat") lat: String,
        @Query("long") lon: String
    ): Response<LocationSearchResultModel>

    @GET("/api/v1/search/friendly-url")
    suspend fun getFriendlyUrlSearchResult(
        @Query("locale") language: String,
        @Query("friendlyUrl") friendlyUrls: String
    ): Response<DataCodeLocationSearchResultModel>

    @GET("/api/v1/search/place-code")
    suspend fun getPlaceCodeSearchResult(
        @Query("locale") language: String,
        @Query("placeCode") placeCode: String
    ): Response<DataCodeLocationSearchResultModel>
}
