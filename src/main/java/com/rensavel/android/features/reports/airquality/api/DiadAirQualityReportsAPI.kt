/*
 * Retrofit definition for two air quality requests, a current observation and a forecast, each
 * keyed by latitude, longitude and locale. Callers get a Response with a nullable body, so they
 * must check both the status and the body.
 */
package com.rensavel.android.features.reports.airquality.api

import com.rensavel.android.features.reports.airquality.model.AirQualityForecastModel
import com.rensavel.android.features.reports.airquality.model.AirQualityObservationModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DiadAirQualityReportsAPI {
    /**
     * Longitude is sent under the query name "long", not "longitude".
     */
    @GET("/api/v1/airquality/observation")
    suspend fun getObservation(
        @Query("lat") latitude: Double,
        @Query("long") longitude: Double,
        @Query("locale") locale: String
    ): Response<AirQualityObservationModel?>

    @GET("/api/v1/airquality/forecast")
    suspend fun getForecast(
        @Query("lat") latitude: Double,
        @Query("long") longitude: Double,
        @Query("locale") locale: String
    ): Response<AirQualityForecastModel?>
}
