/*
 * Retrofit service that fetches pollen data through one suspending GET returning the raw Response.
 */
package com.rensavel.android.common.data.api

import com.rensavel.android.features.reports.pollen.model.PollenWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ReportsApi {
    /**
     * The data type and app version are fixed in the path; location, language and both unit
     * settings are added as query parameters.
     */
    @GET("/api/appframework/WeatherData/getData/androidphone?datatype=Pollen&appVersion=7.12.0")
    suspend fun getPollen(@Query("location") placeCode: String, @Query("deviceLang") language: String, @Query("tempUnit") tempUnit: String, @Query("measurementUnit") measurementUnit: String): Response<PollenWrapper>
}
