/*
 * Holds one day of the long-term forecast as a list cell, with its fields split into a day half
 * and a night half. The Builder puts the cell together from three value groups: general, day and
 * night. It passes each group's fields to the constructor in order. The cell also acts as a
 * precipitation model itself, and it can hand out separate precipitation models for day and night.
 */
package com.rensavel.android.features.weather.longterm.model

import com.rensavel.android.features.settings.model.Unit
import com.rensavel.android.features.weather.common.model.IdentifiableWeatherDetailItem
import com.rensavel.weathereyeandroid.core.model.data.PrecipModel
import com.rensavel.weathereyeandroid.core.model.data.PrecipitationModel

/**
 * Represents the ViewModel of the long term weather for each day.
 */
data class LongTermCellViewModel(
    val timestamp: String?,
    val dayOfWeek: String?,
    val dayOfMonth: String?,
    override var rain: String?,
    override var rainValue: Double?,
    override var snow: String?,
    override var snowValue: Double?,
    override val backgroundOpacityResource: Int = 0,
    val dayWeatherIconUrl: String?,
    val dayIcon: Int,
    val dayTemperature: String?,
    val dayFeelsLikeTemperature: String?,
    var dayCondition: String?,
    val dayRain: String?,
    val dayRainValue: Double?,
    val daySnow: String?,
    val daySnowValue: Double?,
    val dayPop: String,
    val dayWind: String?,
    val dayWindGust: String?,
    val hoursOfSun: Int?,

    val nightWeatherIconUrl: String?,
    val nightIcon: Int,
    val nightTemperature: String,
    val nightFeelsLikeTemperature: String,
    var nightCondition: String,
    val nightRain: String?,
    val nightRainValue: Double?,
    val nightSnow: String?,
    val nightSnowValue: Double?,
    val nightPop: String,
    val nightWind: String?,
    val nightWindGust: String?,
    override var isExpanded: Boolean = false,
    override var unit: Unit?,
    override var pop: String = ""
) : PrecipitationModel, IdentifiableWeatherDetailItem {

    /**
     * Set once at construction by joining the two strings, so "Mon" and "12" give "Mon12".
     * Kotlin's nullable plus writes a null part as the text "null". Two cells with the same
     * weekday and day of month get equal ids.
     */
    override val id: String = dayOfWeek + dayOfMonth

    /**
     * Day-half inputs that the Builder copies into the day-prefixed constructor parameters, with
     * the same field order.
     */
    data class DayValues(
        val dayWeatherIconUrl: String?,
        val dayIcon: Int,
        val temperature: String?,
        val feelsLikeTemperature: String?,
        val condition: String?,
        val rain: String?,
        val rainValue: Double?,
        val snow: String?,
        val snowValue: Double?,
        val pop: String,
        val wind: String?,
        val windGust: String?,
        val hoursOfSun: Int?
    )

    /**
     * Night-half inputs; unlike the day group, temperature, feels-like temperature and condition
     * cannot be null here.
     */
    data class NightValues(
        val nightWeatherIconUrl: String?,
        val icon: Int,
        val temperature: String,
        val feelsLikeTemperature: String,
        val condition: String,
        val rain: String?,
        val rainValue: Double?,
        val snow: String?,
        val snowValue: Double?,
        val pop: String,
        val wind: String?,
        val windGust: String?
    )

    /**
     * Cell-level inputs; its rain and snow fields fill the overridden precipitation properties,
     * not the day or night ones.
     */
    data class GeneralValues(
        val timestamp: String?,
        val dayOfWeek: String?,
        val dayOfMonth: String?,
        val rain: String?,
        val rainValue: Double?,
        val snow: String?,
        val snowValue: Double?,
        val backgroundOpacityResource: Int
    )

    /**
     * All three setters must be called before build, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    class Builder {
        private lateinit var dayValues: DayValues
        private lateinit var nightValues: NightValues
        private lateinit var generalValues: GeneralValues

        /**
         * Returns the same builder so calls can be chained; calling it again replaces the earlier
         * group.
         */
        fun dayValues(values: DayValues) = apply { dayValues = values }

        fun nightValues(values: NightValues) = apply { nightValues = values }

        fun generalValues(values: GeneralValues) = apply { generalValues = values }

        fun build(): LongTermCellViewModel {
            // Arguments are positional and must match the constructor's order. isExpanded and pop
            // keep their defaults, false and an empty string. unit must be passed by name because
            // the defaulted isExpanded sits before it.
            return LongTermCellViewModel(
                generalValues.timestamp,
                generalValues.dayOfWeek,
                generalValues.dayOfMonth,
                generalValues.rain,
                generalValues.rainValue,
                generalValues.snow,
                generalValues.snowValue,
                generalValues.backgroundOpacityResource,
                dayValues.dayWeatherIconUrl,
                dayValues.dayIcon,

                dayValues.temperature,
                dayValues.feelsLikeTemperature,
                dayValues.condition,
                dayValues.rain,
                dayValues.rainValue,
                dayValues.snow,
                dayValues.snowValue,
                dayValues.pop,
                dayValues.wind,
                dayValues.windGust,
                dayValues.hoursOfSun,

                nightValues.nightWeatherIconUrl,
                nightValues.icon,

                nightValues.temperature,
                nightValues.feelsLikeTemperature,
                nightValues.condition,
                nightValues.rain,
                nightValues.rainValue,
                nightValues.snow,
                nightValues.snowValue,
                nightValues.pop,
                nightValues.wind,
                nightValues.windGust,
                unit = null
            )
        }
    }

    /**
     * A getter, so each read builds a new PrecipModel from the day fields with a null first
     * argument and the cell-level pop.
     */
    val dayPrecipitationModel: PrecipitationModel
        get() = PrecipModel(null, dayRain, dayRainValue, daySnow, daySnowValue, pop)

    /**
     * Mirrors the day getter with the night rain and snow fields, and also uses the cell-level
     * pop.
     */
    val nightPrecipitationModel: PrecipitationModel
        get() = PrecipModel(null, nightRain, nightRainValue, nightSnow, nightSnowValue, pop)
}
