/*
 * Holds one hourly forecast entry, mostly as text, alongside raw rain and snow amounts, and
 * exposes it through the precipitation, wind and expandable interfaces it implements. The
 * precipitation fields, unit and expanded flag are mutable, so they can change after the object is
 * built.
 */
package com.rensavel.android.features.weather.hourly.model

import com.rensavel.android.common.model.ExpandableViewModel
import com.rensavel.android.features.settings.model.Unit
import com.rensavel.weathereyeandroid.core.model.data.PrecipitationAndWindModel
import kotlinx.serialization.Serializable

/**
 * Each constructor property is serialized. Humidity and its unit have defaults, so input without
 * them still decodes to null and empty.
 */
@Serializable
data class HourlyViewModel(
    val timestamp: String?,
    val period: String?,
    val periodId: String?,
    val periodDay: String?,
    val iconResource: Int,
    val weatherIconUrl: String?,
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
    override val backgroundOpacityResource: Int,
    override var isExpanded: Boolean,
    override var unit: Unit?,
    override val humidity: String? = null,
    override val humidityUnit: String = ""
) : PrecipitationAndWindModel, ExpandableViewModel {

    // Empty model: blank texts, zero amounts, no unit or humidity
    constructor() : this(
        "", "", "", "", 0, "", "", "", "", "", "", 0.0, 0.0, "", "", "", "", "", 0, false, null, null, ""
    )
}
