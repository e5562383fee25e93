/*
 * Carries internal test switches decoded from remote config entry cfg_internalTest, with both
 * flags off by default.
 */
package com.rensavel.weathereyeandroid.unified.model

import kotlinx.serialization.Serializable
import remoteconfig.RemoteConfigKey

@Serializable
@RemoteConfigKey(key = "cfg_internalTest")
data class InternalTestRemoteConfig(
    val jwTestingNewsCardEnabled: Boolean = false,
    val mapWebViewEnabled: Boolean = false,
    val mapWebViewUrl: String = "https://maps-staging.example/maps-frontend-demo"
)
