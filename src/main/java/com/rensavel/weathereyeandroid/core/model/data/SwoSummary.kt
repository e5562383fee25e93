/*
 * Models one summary record that kotlinx.serialization reads and writes, with each property bound
 * to a PascalCase key by its SerialName.
 */
package com.rensavel.weathereyeandroid.core.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes as null, or as zero for the two time
 * fields.
 */
@Serializable
data class SwoSummary (
    @SerialName("Title")
    var title: String? = null,
    @SerialName("Probability")
    var probability: Int? = null,
    @SerialName("Severity")
    var severity: Int? = null,
    @SerialName("SwoRiskLevel")
    var swoRiskLevel: String? = null,
    @SerialName("SwoRiskType")
    var swoRiskType: String? = null,
    @SerialName("ExpirationTime")
    var expirationTime: Long = 0,
    @SerialName("RefreshTime")
    var refreshTime: Long = 0
)
