/*
 * Holds header bidding settings, decoded with kotlinx.serialization, with both bidders on by
 * default.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

/**
 * timeoutInMillis defaults to 1000, one second.
 */
@Serializable
@SerialKey(key = "cfg_headerBidding")
data class HeaderBiddingRemoteConfig(
    val prebidEnabled: Boolean = true,
    val amazonTAMEnabled: Boolean = true,
    val timeoutInMillis: Long = 1000L

)
