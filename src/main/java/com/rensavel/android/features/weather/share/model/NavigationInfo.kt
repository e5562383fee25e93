/*
 * Serializable navigation settings in which forced redirect is on unless explicitly set to false.
 */
package com.rensavel.android.features.weather.share.model

import kotlinx.serialization.Serializable

@Serializable
data class NavigationInfo(val enableForcedRedirect: Boolean = true)
