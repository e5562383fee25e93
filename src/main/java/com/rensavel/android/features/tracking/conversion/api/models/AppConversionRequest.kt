/*
 * Serializable request body that nests the event data under app_event_data, defaulting to an empty
 * item list.
 */
package com.rensavel.android.features.tracking.conversion.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppConversionRequest(
    @SerialName("app_event_data") val appEventData: AppEventData = AppEventData()
)
