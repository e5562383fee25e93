/*
 * Holds one decoded weather condition, reading the background image from either of two JSON key
 * spellings and merging them into bgImage.
 */
package com.rensavel.android.features.weather.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so missing keys decode as null.
 */
@Serializable
data class WeatherCode(
    val value: String? = null,
    val icon: Int? = null,
    val text: String? = null,

    /**
     * Champ JSON: "bgImage"
     */
    @SerialName("bgImage")
    var bgImageRaw: String? = null,

    val overlay: String? = null,

    /**
     * Champ JSON: "bgimage"
     */
    @SerialName("bgimage")
    var bgimageRaw: String? = null
) {
    // "bgImage" en priorité, sinon "bgimage"
    val bgImage: String?
        get() = bgImageRaw ?: bgimageRaw
}
