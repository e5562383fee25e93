/*
 * Serializable highway-conditions overview: an optional single surface condition plus the full
 * list, both as plain strings.
 */
package com.rensavel.android.features.highwayconditions.model

import kotlinx.serialization.Serializable

@Serializable
data class HighwayConditionsOverviewModel(
    var surfaceCondition: String?,
    var allSurfaceConditions: List<String>
)
