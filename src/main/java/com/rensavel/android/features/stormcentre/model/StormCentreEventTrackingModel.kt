package com.rensavel.android.features.stormcentre.model

import com.google.gson.annotations.SerializedName

/**
 * Storm centre tracking model for JSON API
 */
data class StormCentreEventTrackingModel(
    @SerializedName("action") val action: String,
    @SerializedName("event_category") val category: String,
    @SerializedName("event_label") val label: String,
    @SerializedName("value") val value: Double,
    @SerializedName("custom_dimensions") val customDimensions: Map<String, String>?
)
