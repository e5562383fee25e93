/*
 * Holds the user's preferences as one mutable serializable record, plus extension helpers for the
 * follow-me location's units. The follow-me getters fall back to the general units while no
 * follow-me unit is set, and the setters accept null to restore that fallback. Many boolean
 * properties carry SerialName keys without the is prefix, so stored data uses the shorter names.
 */
package com.rensavel.weathereyeandroid.core.model

import com.rensavel.weathereyeandroid.core.setting.DarkModeSetting
import com.rensavel.weathereyeandroid.core.setting.Temperature
import com.rensavel.weathereyeandroid.core.setting.Unit
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding needs only the keys that differ from it; changing a
 * SerialName value would stop previously stored values from being read into that property.
 */
@Serializable
data class UserSettingModel(
        var temperatureUnit: Temperature = Temperature.Celcius,
        var systemUnit: Unit = Unit.Metric,
        var followMeTemperatureUnit: Temperature? = null,
        var followMeSystemUnit: Unit? = null,
        var uupId: String? = null,
        var userGender: String? = null,
        var userBirthYear: String? = null,
        var activation: String? = null,
        var countryCode: String? = null,
        @SerialName("followMe") var isFollowMe: Boolean = false,
        @SerialName("unifiedHintShown") var isUnifiedHintShown: Boolean =  false,
        @SerialName("mapPlayButtonPressed") var isMapPlayButtonPressed: Boolean = false,
        var darkModeSetting: DarkModeSetting? = null,
        @SerialName("notificationsActivationShown") var isNotificationsActivationShown: Boolean = false,
        @SerialName("notificationsAllowed") var isNotificationsAllowed: Boolean = false,
        @SerialName("settingsAppliedToAll") var isSettingsAppliedToAll: Boolean = false,
        @SerialName("settingsUnitAppliedToAll") var isSettingsUnitAppliedToAll: Boolean = true,
        @SerialName("settingsTemperatureAppliedToAll") var isSettingsTemperatureAppliedToAll: Boolean = true,
        var locale: String? = null,
        @SerialName("galleryBackToTopHintShown") var isGalleryBackToTopHintShown: Boolean = false,
        @SerialName("animationEnabled") var isAnimationEnabled: Boolean = true,
        var interests: Array<String> = arrayOf("03", "06", "09", "12", "15"),
        var userPrivacyEnabled: Boolean = false,
        @SerialName("hasTrackedDemographicSurveyCompletion") var isHasTrackedDemographicSurveyCompletion: Boolean = false,
        @SerialName("enablingFollowMe") var isEnablingFollowMe: Boolean = false,
        @SerialName("limitAdTrackingEnabled") var isLimitAdTrackingEnabled: Boolean = false,
        @SerialName("changeLocationsHintShown") var isChangeLocationsHintShown: Boolean = false
)

/**
 * Example: with followMeSystemUnit null and systemUnit Metric this returns Metric; once a
 * follow-me unit is set, that value wins.
 */
fun UserSettingModel.getFollowMeSystemUnit(): Unit {
    return followMeSystemUnit ?: systemUnit
}

fun UserSettingModel.getFollowMeTemperatureUnit(): Temperature {
    return followMeTemperatureUnit ?: temperatureUnit
}

/**
 * True only when both follow-me units are set; with just one set, the other getter still falls
 * back to the general unit.
 */
fun UserSettingModel.hasSetFollowMeSettings(): Boolean {
    return followMeTemperatureUnit != null && followMeSystemUnit != null
}

/**
 * Passing null clears the override, so getFollowMeSystemUnit returns systemUnit again.
 */
fun UserSettingModel.setFollowMeSystemUnit(unit: Unit?) {
    followMeSystemUnit = unit
}

fun UserSettingModel.setFollowMeTemperatureUnit(temperature: Temperature?) {
    followMeTemperatureUnit = temperature
}

/**
 * Strips every dash and uppercases with the default locale, so "ab-12" becomes "AB12"; a null
 * uupId yields "".
 */
fun UserSettingModel.uupIdWithoutDashes(): String = this.uupId?.run {
    this.replace("-", "").uppercase(Locale.getDefault())
} ?: ""
