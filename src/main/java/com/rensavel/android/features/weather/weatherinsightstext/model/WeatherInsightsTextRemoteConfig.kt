/*
 * Holds the weather insights text settings decoded from remote config entry cfg_wit; omitted
 * fields keep these defaults, leaving the feature disabled.
 */
package com.rensavel.android.features.weather.weatherinsightstext.model

import kotlinx.serialization.Serializable
import remoteconfig.RemoteConfigKey

@Serializable
@RemoteConfigKey(key = "cfg_wit")
data class WeatherInsightsTextRemoteConfig(
    val enabled: Boolean = false,
    val weatherInsightsTextCount: Int? = null,
    val provideDebuggingInfo: Boolean = false
)
