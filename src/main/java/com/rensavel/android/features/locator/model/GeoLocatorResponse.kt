/*
 * Holds the country that Gson reads from the "country" key of a geolocation JSON response.
 */
package com.rensavel.android.features.locator.model

import com.google.gson.annotations.SerializedName

data class GeoLocatorResponse(
    @SerializedName("country") val country: String = ""
)
