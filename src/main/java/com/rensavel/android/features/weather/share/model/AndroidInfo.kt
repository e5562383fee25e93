/*
 * Serializable holder for the Android package name, defaulting to this app's.
 */
package com.rensavel.android.features.weather.share.model

import kotlinx.serialization.Serializable

@Serializable
data class AndroidInfo(val androidPackageName: String = "com.rensavel.WeatherEyeAndroid")
