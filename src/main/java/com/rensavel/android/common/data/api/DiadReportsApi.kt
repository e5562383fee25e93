/*
 * Retrofit interface that fetches pollen observations for a latitude, longitude and locale.
 */
package com.rensavel.android.common.data.api

import com.rensavel.android.features.reports.pollen.model.PollenWrapper
import com.rensavel.telemetry.schema.RequestSrc
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface DiadReportsApi {
    /**
     * The suspend call returns the raw Response, so callers check the status and body themselves;
     * longitude goes out as the query name long, and the subsystem is sent as a header through
     * Retrofit's string conversion.
     */
    @GET("/api/v1/allergen/pollen/observation")
    suspend fun getPollen(
        @Query("lat") lat: Double,
        @Query("long") long: Double,
        @Query("locale") locale: String,
        @Header("Rensavel-Client-Subsystem") subsystem: RequestSrc
    ): Response<PollenWrapper>
}
