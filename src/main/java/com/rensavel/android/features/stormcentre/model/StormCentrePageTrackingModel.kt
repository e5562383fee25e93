/*
 * Holds a page-tracking payload; Gson writes screenName as screen_name and product as app_name.
 */
package com.rensavel.android.features.stormcentre.model

import com.google.gson.annotations.SerializedName

data class StormCentrePageTrackingModel(
        @SerializedName("screen_name")
        val screenName: String,
        @SerializedName("app_name")
        val product: String
)
