/*
 * Serializable header bidding settings tagged with key cfg_headerBidding; when decoded input lacks
 * a field, both flags default to true and the timeout to 1000 ms.
 */
package com.rensavel.android.features.headerbidding.model

import kotlinx.serialization.Serializable
import remoteconfig.RemoteConfigKey

@Serializable
@RemoteConfigKey(key = "cfg_headerBidding")
data class HeaderBiddingRemoteConfig(
    val prebidEnabled: Boolean = true,
    val amazonTAMEnabled: Boolean = true,
    val timeoutInMillis: Long = 1000
)
