/*
 * Retrofit definition for two UV requests, the current observation and the daily maximum, each
 * taking latitude, longitude and locale. Both return a Response with a nullable body for the
 * caller to check.
 */
package com.rensavel.android.features.reports.uv.api

import com.rensavel.android.features.reports.uv.model.UvDailyMaxModel
import com.rensavel.android.features.reports.uv.model.UvObservationModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DiadReportsAPI {
    @GET(value = "/api/v1/uv/observation")
    suspend fun getObservation(
        @Query("lat") latitude: Double,
        @Query("long") longitude: Double,
        @Query("locale") locale: String
    ): Response<UvObservationModel?>

    /**
     * Uses the same "long" query name for longitude as the observation request.
     */
    @GET(value = "/api/v1/uv/max")
    suspend fun getDailyMax(
        @Query("lat") latitude: Double,
        @Query("long") longitude: Double,
        @Query("locale") locale: String
    ): Response<UvDailyMaxModel?>
}
