/*
 * Describes a serializable ad configuration record whose fields all have defaults, so any omitted
 * value keeps its default.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_ads")
@Serializable
data class AdsRemoteConfig(

    val interstitialFrequencyHours: Int = 96,
    val adLazyLoad: Boolean = true,
    val weatherInCompanionIntervalHours: Int = 24,
    val useHybridWeatherInCompanion: Boolean = false,
    val isAdaptiveAdsEnabled: Boolean = false,
    val isExpandedAdsEnabled: Boolean = false
)
