package com.rensavel.weathereyeandroid.core.model.data

/**
 * A forecast row's precipitation together with its wind and humidity texts.
 */
interface PrecipitationAndWindModel : PrecipitationModel {
    val windUnits: String
    val windSpeed: String
    val windDirection: String
    val windGustSpeed: String
    val humidity: String?
    val humidityUnit: String
}
