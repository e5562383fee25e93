/*
 * Serializable forecast pairing a nullable time with a nullable string-keyed map of Species.
 */
package com.rensavel.android.features.reports.bugs.model

import com.rensavel.android.features.reports.common.model.DiadTimeModel
import kotlinx.serialization.Serializable

@Serializable
data class BugForecast(
    val time: DiadTimeModel?,
    val species: Map<String, Species>?
)
