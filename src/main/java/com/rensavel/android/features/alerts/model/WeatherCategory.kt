package com.rensavel.android.features.alerts.model

import kotlinx.serialization.Serializable

/**
 * Whether an alert is about the weather; each kind has its own notification subscription.
 */
@Serializable
enum class WeatherCategory {
    WEATHER,
    NONWEATHER
}
