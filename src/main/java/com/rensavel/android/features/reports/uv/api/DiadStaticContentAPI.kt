/*
 * Declares Retrofit GET endpoints that fetch static content by locale for air quality, pollen, UV
 * and bug reports. Each is a suspend call that returns a Retrofit Response, so callers check the
 * HTTP status and body themselves instead of catching an exception on a non-2xx reply.
 */
package com.rensavel.android.features.reports.uv.api

import com.rensavel.android.features.reports.airquality.model.AirQualityStaticContentModel
import com.rensavel.android.features.reports.bugs.model.BugFrontEndContentModel
import com.rensavel.android.features.reports.pollen.model.PollenStaticContentModel
import com.rensavel.android.features.reports.uv.model.UvStaticContentModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface DiadStaticContentAPI {

    /**
     * The paths start with a slash, so Retrofit resolves them from the host root and drops any
     * path in the base URL. Only this call adds a second type segment.
     */
    @GET("/content/v1/airquality/{locale}/{type}/all")
    suspend fun getAQFrontendData(@Path("locale") locale: String, @Path("type") type: String): Response<AirQualityStaticContentModel>

    @GET("/content/v1/pollen/{locale}/all")
    suspend fun getPollenFrontendData(@Path("locale") locale: String): Response<PollenStaticContentModel>

    @GET("/content/v1/uv/{locale}/all")
    suspend fun getUvFrontendData(@Path("locale") locale: String): Response<UvStaticContentModel>

    @GET("/content/v1/bugs/{locale}")
    suspend fun getBugFrontendData(@Path("locale") locale: String): Response<BugFrontEndContentModel>

}
