/*
 * Holds one weather observation as a serializable data class of resource ids, keys and text
 * values, where the update-time, wind and humidity fields may be null.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer can leave out weatherIconUrl when decoding, because it is the only
 * property with a default value.
 */
@Serializable
data class ObservationViewModel(
    val weatherIconRes: Int,
    val backgroundImageRes: Int,
    val weatherIconUrl: String? = null,
    val animationKey: String,
    val backgroundKey: String,
    val feelsLike: String,
    val condition: String,
    val temperature: String,
    val temperatureUnit: String,
    val updateTime: String?,
    val lastUpdatedMinutes: Int?,
    val windSpeed: String?,
    val windDirection: String?,
    val windUnits: String?,
    val windGust: String?,
    val humidity: String?
)
