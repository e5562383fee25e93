/*
 * Serializable grouping of hourly short-term and long-term ad offset settings, tagged
 * cfg_forecastAds.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, each field falls back to a default-constructed offsets object when
 * its key is absent from the input.
 */
@Serializable
@SerialKey(key = "cfg_forecastAds")
data class ForecastAdsRemoteConfig(
    val hourlyShortTermOffsets: HourlyShortTermAdsOffsets = HourlyShortTermAdsOffsets(),
    val longTermOffsets: LongTermAdsOffsets = LongTermAdsOffsets()
)
