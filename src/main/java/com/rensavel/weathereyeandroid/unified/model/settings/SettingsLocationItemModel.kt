/*
 * Describes one settings entry for a location, serialized with kotlinx under the capitalized keys
 * set by @SerialName: the kind of entry, plus an optional location, temperature and unit.
 */
package com.rensavel.weathereyeandroid.unified.model.settings

import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.settings.model.Temperature
import com.rensavel.android.features.settings.model.Unit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingsLocationItemModel(
    @SerialName("SettingsLocationType")
    var settingsLocationType: SettingsLocationType,

    @SerialName("LocationModel")
    var locationModel: LocationModel?,

    @SerialName("Temperature")
    var temperature: Temperature?,

    @SerialName("Unit")
    var unit: Unit?,
)
