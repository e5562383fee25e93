/*
 * Holds one short-term forecast entry as display-ready values, mostly preformatted strings, so it
 * can serve as both a precipitation-and-wind model and an expandable list item.
 */
package com.rensavel.android.features.weather.shortterm.model

import com.rensavel.android.common.model.ExpandableViewModel
import com.rensavel.android.features.settings.model.Unit
import com.rensavel.weathereyeandroid.core.model.data.PrecipitationAndWindModel

/**
 * Precipitation values, isExpanded and unit are var, so they can change after construction, such
 * as when expansion is toggled. Timestamp, day, icon URL, rain, snow and unit may be null.
 */
data class ShortTermViewModel(
    val timeOfDayResource: Int,
    val timestamp: String?,
    val dayOfWeek: String?,
    val weatherIconUrl: String?,
    val iconResource: Int,
    val temperature: String,
    val feelsLike: String,
    override var pop: String,
    override var rain: String?,
    override var snow: String?,
    override var rainValue: Double?,
    override var snowValue: Double?,
    val condition: String,
    override val windUnits: String,
    override val windSpeed: String,
    override val windDirection: String,
    override val windGustSpeed: String,
    override val humidity: String,
    override val humidityUnit: String,
    override val backgroundOpacityResource: Int,
    override var isExpanded: Boolean,
    override var unit: Unit?
) : PrecipitationAndWindModel, ExpandableViewModel
