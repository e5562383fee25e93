/*
 * Serializable value holding averaged weather figures for one month, identified by monthIndex.
 */
package com.rensavel.android.features.weather.historical.model

import kotlinx.serialization.Serializable

/**
 * Snow, rain and precipitation-day counts are Int, while every other figure is Double.
 */
@Serializable
data class MonthAveragesModel(
    val monthIndex: Int,
    val tempMax: Double,
    val tempMin: Double,
    val feelsMax: Double,
    val feelsMin: Double,
    val humidity: Double,
    val cloudCover: Double,
    val windSpeed: Double,
    val snow: Int,
    val rain: Int,
    val daysOfPrecip: Int,
)
