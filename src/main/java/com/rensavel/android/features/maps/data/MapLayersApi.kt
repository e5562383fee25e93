/*
 * Retrofit definition that fetches the latest data for a named map layer, with fc, pc and skip
 * passed as query parameters.
 */
package com.rensavel.android.features.maps.data

import com.rensavel.android.features.maps.model.MapLayersData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MapLayersApi {
    /**
     * layerName fills the path, so "radar" requests /radar/latest.json.
     */
    @GET("/{layerName}/latest.json")
    suspend fun getLayers(
        @Path("layerName") layerName: String,
        @Query("fc") fc: Int,
        @Query("pc") pc: Int,
        @Query("skip") skip: Int
    ): Response<MapLayersData>
}
