/*
 * Holds one snapshot of current weather conditions as a serializable data class that extends
 * ExpirableModel. Its fields are all nullable, mostly strings plus a TimeModel. Because every
 * constructor parameter defaults to null, kotlinx.serialization treats each one as optional, so
 * any missing key decodes to null. The class supplies its own toString instead of the generated
 * one.
 */
package com.rensavel.weathereyeandroid.core.model.data

import com.rensavel.android.common.model.TimeModel
import com.rensavel.weathereyeandroid.core.model.ExpirableModel
import kotlinx.serialization.Serializable

/**
 * Equality and hashCode are generated from all constructor properties. Because these are var,
 * changing one after the object is placed in a hash-based collection changes its hash.
 */
@Serializable
data class CurrentWeatherModel(
    var feelsLike: String? = null,
    var windDirectionIcon: String? = null,
    var windSpeed: String? = null,
    var windGust: String? = null,
    var pressure: String? = null,
    var pressureTrend: String? = null,
    var visibility: String? = null,
    var ceiling: String? = null,
    var humidity: String? = null,
    var sunrise: String? = null,
    var sunset: String? = null,
    var icon: String? = null,
    var weatherIconUrl: String? = null,
    var temperature: String? = null,
    var temperatureUnit: String? = null,
    var condition: String? = null,
    var conditionType: String? = null,
    var precipType: String? = null,
    var weatherType: String? = null,
    var animationKey: String? = null,
    var timeModel: TimeModel? = null,
    var windUnit: String? = null,
) : ExpirableModel() {

    /**
     * Replaces the generated data class toString. Each value is printed in quotes, and a null
     * field appears as 'null'. windUnit comes right after windGust, and weatherIconUrl is not
     * included.
     */
    override fun toString(): String {
        return "CurrentWeatherModel{" +
                ", feelsLike='" + feelsLike + '\'' +
                ", windDirectionIcon='" + windDirectionIcon + '\'' +
                ", windSpeed='" + windSpeed + '\'' +
                ", windGust='" + windGust + '\'' +
                ", windUnit='" + windUnit + '\'' +
                ", pressure='" + pressure + '\'' +
                ", pressureTrend='" + pressureTrend + '\'' +
                ", visibility='" + visibility + '\'' +
                ", ceiling='" + ceiling + '\'' +
                ", humidity='" + humidity + '\'' +
                ", sunrise='" + sunrise + '\'' +
                ", sunset='" + sunset + '\'' +
                ", icon='" + icon + '\'' +
                ", temperature='" + temperature + '\'' +
                ", temperatureUnit='" + temperatureUnit + '\'' +
                ", condition='" + condition + '\'' +
                ", conditionType='" + conditionType + '\'' +
                ", precipType='" + precipType + '\'' +
                ", weatherType='" + weatherType + '\'' +
                ", animationKey='" + animationKey + '\'' +
                ", timeModel='" + timeModel + '\'' +
                '}'
    }
}
