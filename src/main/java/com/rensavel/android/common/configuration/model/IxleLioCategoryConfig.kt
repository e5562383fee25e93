/*
 * Holds one category's English and French display names and channel ids, decoded with
 * kotlinx.serialization from snake_case JSON keys.
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IxleLioCategoryConfig(
    @SerialName("name_english") var nameEnglish: String,
    @SerialName("english_channel_id") var englishChannelId: String,
    @SerialName("name_french") var nameFrench: String,
    @SerialName("french_channel_id") var frenchChannelId: String,
    var countries: List<String> = emptyList()
)
