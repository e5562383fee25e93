/*
 * Models the kinds of setting rows as a closed set of immutable variants: a plain switch, a
 * per-location temperature unit entry, a list grouping those entries, and a drop-down of text
 * choices.
 */
package com.rensavel.weathereyeandroid.unified.fragments.settings.model

import com.rensavel.android.common.model.BaseText
import com.rensavel.android.features.settings.model.Temperature
import kotlinx.collections.immutable.ImmutableList

sealed class SettingItem {

    data class SwitchSetting(val isEnabled: Boolean) : SettingItem()

    /**
     * Holds UnitSwitchSetting rows, so one item nests other subtypes of the same sealed class.
     */
    data class LocationUnitsList(val locations: ImmutableList<UnitSwitchSetting>) : SettingItem()

    data class UnitSwitchSetting(
        val index: Int,
        val location: BaseText,
        val currentValue: Temperature
    ) : SettingItem()

    data class DropDownSetting<T>(
        val currentValue: BaseText?,
        val dropDownItems: ImmutableList<BaseText>
    ) : SettingItem()

    enum class SettingType {
        HOME_AND_LOCK, CURRENT_LOCATION, WEATHER_ANIMATION, AUTO_PLAY, APP_LANGUAGE,
        ALL_LOCATIONS, LOCATIONS_UNIT_LIST
    }
}
