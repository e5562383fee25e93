/*
 * Serializable pair of precipitation data and display info; either field left out of the input
 * becomes null.
 */
package com.rensavel.android.features.weather.precipitation.model

import kotlinx.serialization.Serializable

@Serializable
data class PrecipitationDataModel(val precipitation: PrecipitationModel? = null, val display: PrecipitationDisplay? = null)
