/*
 * Holds a user's unit, display, hint, notification, privacy and profile preferences as one
 * serializable record. Every property is mutable and has a default, so kotlinx.serialization fills
 * any key missing from the input with that default. @SerialName maps the is-prefixed properties to
 * keys without the prefix.
 */
package com.rensavel.android.features.settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unit here is a type with a Metric member, not kotlin.Unit. Because interests is an Array, the
 * generated equals and hashCode compare it by reference, so two models with equal interest
 * contents differ unless they share the same array.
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
    @SerialName("followMe")
    var isFollowMe: Boolean = false,
    @SerialName("unifiedHintShown")
    var isUnifiedHintShown: Boolean = false,
    @SerialName("mapPlayButtonPressed")
    var isMapPlayButtonPressed: Boolean = false,
    var darkModeSetting: DarkModeSetting? = null,
    @SerialName("notificationsActivationShown")
    var isNotificationsActivationShown: Boolean = false,
    @SerialName("notificationsAllowed")
    var isNotificationsAllowed: Boolean = false,
    @SerialName("settingsAppliedToAll")
    var isSettingsAppliedToAll: Boolean = false,
    @SerialName("settingsUnitAppliedToAll")
    var isSettingsUnitAppliedToAll: Boolean = true,
    @SerialName("settingsTemperatureAppliedToAll")
    var isSettingsTemperatureAppliedToAll: Boolean = true,
    var locale: String? = null,
    @SerialName("galleryBackToTopHintShown")
    var isGalleryBackToTopHintShown: Boolean = false,
    @SerialName("animationEnabled")
    var isAnimationEnabled: Boolean = true,
    var interests: Array<String> = arrayOf("03", "06", "09", "12", "15"),
    var userPrivacyEnabled: Boolean = false,
    @SerialName("hasTrackedDemographicSurveyCompletion")
    var isHasTrackedDemographicSurveyCompletion: Boolean = false,
    @SerialName("enablingFollowMe")
    var isEnablingFollowMe: Boolean = false,
    @SerialName("limitAdTrackingEnabled")
    var isLimitAdTrackingEnabled: Boolean = false,
    @SerialName("changeLocationsHintShown")
    var isChangeLocationsHintShown: Boolean = false
)
