/*
 * Declares a Retrofit GET request that records a user's consent choice as query parameters,
 * returning a Completable that only signals success or failure.
 */
package com.rensavel.android.features.privacy.api

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import io.reactivex.Completable


interface ConsentApi {
    /**
     * Sent on every consent call.
     */
    @Headers("Origin: https://www.forecast-network.example")
    @GET(".")
    fun logConsent(
            @Query("userAction") userAccepted: String,
            @Query("uuid") uuid: String,
            @Query("utcTimestamp") timeStamp: String,
            @Query("platform") platform: String = "androidApp",
            @Query("policyVersion") policyVersion: String = "2.0"): Completable<Any>
}
