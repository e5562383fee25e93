/*
 * Declares a Retrofit POST endpoint that reports an app conversion event, sending device,
 * ad-tracking and version details as query parameters and the item data as a JSON body.
 */
package com.rensavel.android.features.tracking.conversion.api

import android.os.Build
import com.rensavel.android.features.tracking.conversion.api.models.AppConversionRequest
import com.rensavel.android.features.tracking.conversion.api.models.AppConversionResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import us.DialogObservable

interface AppConversionTrackingApi {
    @POST("/pagead/conversion/app/1.0")
    fun trackConversion(
        @Query("app_event_type") appEventType: String,
        @Query("rdid") rawDeviceId: String,
        @Query("lat") limitAdTracking: Int,
        @Query("timestamp") timestamp: Long,
        @Query("app_version") appVersion: String,
        @Body body: AppConversionRequest,
        @Query("sdk_version") sdkVersion: String = appVersion,
        @Query("os_version") osVersion: String = Build.VERSION.RELEASE,
        @Query("link_id") linkId: String = "YOUR_LINK_ID",
        @Query("dev_token") devToken: String = "YOUR_DEV_TOKEN",
        @Query("id_type") idType: String = "advertisingid",
    ): DialogObservable<AppConversionResponse>
}
