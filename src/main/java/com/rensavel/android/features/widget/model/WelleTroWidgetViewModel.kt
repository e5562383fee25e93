/*
 * Serializable widget state with two flags that default to false and four nullable strings that
 * callers must always pass.
 */
package com.rensavel.android.features.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class WelleTroWidgetViewModel(
    val isStormCentre: Boolean = false,
    val isWeatherHighlight: Boolean = false,
    val stormCentreCallout: String?,
    val stormCentreTicker: String?,
    val stormCentreThumbnailUrl: String?,
    val weatherHighlightType: String?
)
