/*
 * Declares a Retrofit GET endpoint that returns a GeoLocatorResponse wrapped in Single.
 */
package com.rensavel.android.features.locator.api

import com.rensavel.android.features.locator.model.GeoLocatorResponse
import i.c.s as Single
import retrofit2.http.GET

interface GeoLocatorApi {

    /**
     * The relative path resolves against the Retrofit instance's base URL.
     */
    @GET("locate/geo")
    fun locate(): Single<GeoLocatorResponse>
}
