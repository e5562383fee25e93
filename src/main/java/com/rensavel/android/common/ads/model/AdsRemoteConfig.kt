/*
 * Defines ad settings as a serializable data class tagged with remote config key cfg_ads; when
 * decoded, defaults fill any missing fields.
 */
package com.rensavel.android.common.ads.model

import kotlinx.serialization.Serializable
import remoteconfig.RemoteConfigKey

/**
 * The interstitial default of 96 hours is four days, and adLazyLoad is the only flag that defaults
 * to true.
 */
@Serializable
@RemoteConfigKey(key = "cfg_ads")
data class AdsRemoteConfig(
    val repositionThirdAd: Boolean = false,
    val interstitialFrequencyHours: Int = 96,
    val adaptiveEnabled: Boolean = false,
    val adLazyLoad: Boolean = true,
)
