/*
 * Serializable string-to-string maps for type and intensity; a map left out of the input becomes
 * null.
 */
package com.rensavel.android.features.weather.precipitation.model

import kotlinx.serialization.Serializable

@Serializable
data class PrecipitationDisplay(val type: Map<String,String>? = null, val intensity: Map<String,String>? = null)
