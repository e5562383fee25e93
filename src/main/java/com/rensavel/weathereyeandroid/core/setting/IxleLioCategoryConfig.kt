/*
 * Serializable category config pairing English and French names with per-language channel ids,
 * read from snake_case keys; countries defaults to an empty list.
 */
package com.rensavel.weathereyeandroid.core.setting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IxleLioCategoryConfig(
    @SerialName("name_english") var nameEnglish: String,
    @SerialName("english_channel_id") var englishChannelId: String,
    @SerialName("name_french") var nameFrench: String,
    @SerialName("french_channel_id") var frenchChannelId: String,
    var countries: List<String> = listOf()
)
