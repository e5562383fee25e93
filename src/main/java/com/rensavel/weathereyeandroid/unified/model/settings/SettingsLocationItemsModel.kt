/*
 * Serializable wrapper holding the settings location entries; the list defaults to null when not
 * supplied.
 */
package com.rensavel.weathereyeandroid.unified.model.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SettingsLocationItemsModel(
    @SerialName("SettingsLocationItemModels")
    var settingsLocationItemModels: List<SettingsLocationItemModel>? = null
)
