/*
 * Bundles the formatted text and resources for the ongoing notification. Most fields are display
 * strings, while the weather icon URL and temperature resource name may be null.
 */
package com.rensavel.android.features.notification.model

data class OnGoingNotificationModel(
    var backgroundResId: Int,
    var weatherIconUrl: String?,
    var temperature: String,
    var temperatureResName: String?,
    var feelsLike: String,
    var condition: String,
    var locationName: String,
    var updateTime: String,
    var windSpeed: String,
    var windDirection: String,
    var windGust: String,
    var windUnits: String,
    var humidity: String,
)
