/*
 * Describes a single risk decoded from JSON, giving text labels, integer scores and a map URL.
 */
package com.rensavel.weathereyeandroid.core.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing text keys decode to null, and missing numeric keys decode to zero.
 */
@Serializable
data class SwoRisk(
    @SerialName("Name")
    var name: String? = null,
    @SerialName("Type")
    var type: String? = null,
    @SerialName("Probability")
    var probability: Int = 0,
    @SerialName("Severity")
    var severity: Int = 0,
    @SerialName("MapURL")
    var mapUrl: String? = null,
)
