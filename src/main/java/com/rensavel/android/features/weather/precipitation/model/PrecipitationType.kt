/*
 * Serializable precipitation type whose value, text and icon are all optional and default to null.
 */
package com.rensavel.android.features.weather.precipitation.model

import kotlinx.serialization.Serializable

@Serializable
data class PrecipitationType(val value: Int? = null, val text: String? = null, val icon: Int? = null)
