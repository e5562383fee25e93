/*
 * Serializable holder for an iOS bundle id and App Store id, both with defaults.
 */
package com.rensavel.android.features.weather.share.model

import kotlinx.serialization.Serializable

@Serializable
data class IosInfo(val iosBundleId: String = "com.theweathernetwork.weathereyeiphone", val iosAppStoreId: String = "APP_STORE_ID")
