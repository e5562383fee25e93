package com.rensavel.android.features.weather.share.model

import kotlinx.serialization.Serializable

/**
 * Class to represent a country's flag
 *
 */
@Serializable
data class CountryFlag(
    val code: String,
    val unicode: String,
    val name: String,
    val emoji: String
)
