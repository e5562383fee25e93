/*
 * Serializable response that holds a short link, decoding to null when the field is absent.
 */
package com.rensavel.android.features.weather.share.model

import kotlinx.serialization.Serializable

@Serializable
data class DynamicShortLink(
    val shortLink: String? = null
)
