/*
 * Remote settings for weather insights text, decoded with kotlinx.serialization; when a field is
 * absent, its flag defaults to off and the count defaults to null.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_wit")
@Serializable
data class WeatherInsightsTextRemoteConfig constructor(
    val enabled: Boolean = false,

    val weatherInsightsTextCount: Int? = null,

    val provideDebuggingInfo: Boolean = false,

    val currentDayWitEnabled: Boolean = false,
)
