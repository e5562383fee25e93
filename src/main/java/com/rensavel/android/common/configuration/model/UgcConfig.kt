/*
 * Holds the ugc upload settings as a serializable data class: upload categories, identifiers,
 * endpoints and an on/off flag. Each property has a default, which kotlinx.serialization uses when
 * the decoded input omits that key.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_ugc")
@Serializable
data class UgcConfig(
        @SerialName("ugc_upload_categories")
        var ixleLioCategories: List<IxleLioCategoryConfig> = listOf(
                IxleLioCategoryConfig("Active Weather", "786", "Météo active", "1000"),
                IxleLioCategoryConfig("Beautiful Weather", "787", "Météo Splendide", "999"),
                IxleLioCategoryConfig("Animals", "1920", "Animaux", "1922"),
                IxleLioCategoryConfig("Outdoor Activities", "16095", "Activités extérieures", "16099")),
        var vhost: String = "123",
        var group: String = "422841",
        @SerialName("upload_url")
        var uploadUrl: String = "https://api.newspark.ca/services/upload2?json",
        @SerialName("session_url")
        var sessionUrl: String = "api.newspark.ca",
        @SerialName("base_url")
        var baseUrl: String =  "https://api.newspark.ca",
        @SerialName("ugc_upload_enabled")
        var isIxleLioEnabled: Boolean = true
)
