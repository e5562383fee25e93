/*
 * Serializable request body that pairs link info with a suffix, which defaults to the SHORT
 * option.
 */
package com.rensavel.android.features.weather.share.model

import kotlinx.serialization.Serializable

@Serializable
data class DynamicLinkRequest(
    val dynamicLinkInfo: DynamicLinkInfo,
    val suffix: Suffix = Suffix()
)
