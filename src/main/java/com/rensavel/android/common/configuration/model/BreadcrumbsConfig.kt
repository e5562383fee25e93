/*
 * Serializable breadcrumbs settings marked with a serial key, where each profile is held as the
 * toString() of a profile constant.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import com.rensavel.data.sdk.location.breadcrumbs.profiles.ConfigProfile
import com.rensavel.data.sdk.location.breadcrumbs.profiles.LocationProfile
import com.rensavel.data.sdk.location.breadcrumbs.profiles.UploaderProfile
import com.rensavel.data.sdk.location.breadcrumbs.profiles.VisitProfile
import kotlinx.serialization.Serializable

/**
 * With no input the feature stays off and has no profile override, and the four profile fields
 * fall back to the ADAPTIVE, DEFAULT, OFF and DEFAULT constants.
 */
@SerialKey(key = "cfg_PLS")
@Serializable
data class BreadcrumbsConfig(
    val enabled: Boolean = false,
    val profile: String? = null,
    val locationProfile: String = LocationProfile.Basic.ADAPTIVE.toString(),
    val uploaderProfile: String = UploaderProfile.Basic.DEFAULT.toString(),
    val visitProfile: String = VisitProfile.Basic.OFF.toString(),
    val configProfile: String = ConfigProfile.Basic.DEFAULT.toString(),
)
