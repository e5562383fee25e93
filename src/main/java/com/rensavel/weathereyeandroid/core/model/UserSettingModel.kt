package com.rensavel.weathereyeandroid.core.model

import com.rensavel.weathereyeandroid.core.setting.Temperature
import com.rensavel.weathereyeandroid.core.setting.Unit

import java.util.Locale

/**
 * Falls back to the general system unit when no follow-me unit is set.
 */
fun UserSettingModel.getFollowMeSystemUnit(): Unit {
    return followMeSystemUnit ?: systemUnit
}

fun UserSettingModel.getFollowMeTemperatureUnit(): Temperature {
    return followMeTemperatureUnit ?: temperatureUnit
}

/**
 * True only when both follow-me units are set; one alone counts as unset.
 */
fun UserSettingModel.hasSetFollowMeSettings(): Boolean {
    return followMeTemperatureUnit != null && followMeSystemUnit != null
}

fun UserSettingModel.setFollowMeSystemUnit(unit: Unit?) {
    followMeSystemUnit = unit
}

fun UserSettingModel.setFollowMeTemperatureUnit(temperature: Temperature?) {
    followMeTemperatureUnit = temperature
}

/**
 * Null uupId gives an empty string; "ab-12" becomes "AB12", upper-cased with the device's default
 * locale.
 */
fun UserSettingModel.uupIdWithoutDashes(): String = this.uupId?.run {
    this.replace("-", "").uppercase(Locale.getDefault())
} ?: ""
