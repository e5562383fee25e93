/*
 * Deserializes a JSON object's "Locations" array into UupLocation entries, alongside its "Rules"
 * list of strings.
 */
package com.rensavel.android.features.cnp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RulesLocation(
    @SerialName("Locations")
    val uupLocations: List<UupLocation>,
    @SerialName("Rules")
    val rules: List<String>
)
