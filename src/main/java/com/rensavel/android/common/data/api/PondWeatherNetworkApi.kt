/*
 * Retrofit service for the highway-conditions overview: one suspending GET that places latitude
 * and longitude in the path and returns the raw Response around the overview model.
 */
package com.rensavel.android.common.data.api

import com.rensavel.android.features.highwayconditions.model.HighwayConditionsOverviewModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

internal interface PondWeatherNetworkApi {
    @GET("/highway-conditions/v1/api/highway_conditions/overview/{latitude}/{longitude}")
    suspend fun getHighwayConditionsOverviewData(
        @Path("latitude") latitude: String,
        @Path("longitude") longitude: String
    ): Response<HighwayConditionsOverviewModel>
}
