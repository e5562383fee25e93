/*
 * Declares two suspend Retrofit calls on the same per-user products path, with uupToken placed
 * into the URL. PUT sends a body the caller builds, and DELETE sends no body. Both return the raw
 * response.
 */
package com.rensavel.android.features.cnp.api

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface CnpUupApi {
    @PUT("UUPWebAPI/AndroidPhone/YOUR_APP_KEY/Users/{uupToken}/Products/activate")
    suspend fun subscribe(
        @Path("uupToken") uupToken: String,
        @Body requestBody: RequestBody,
    ): Response<ResponseBody>

    @DELETE("UUPWebAPI/AndroidPhone/YOUR_APP_KEY/Users/{uupToken}/Products/activate")
    suspend fun deleteAll(
        @Path("uupToken") uupToken: String,
    ): Response<ResponseBody>
}
