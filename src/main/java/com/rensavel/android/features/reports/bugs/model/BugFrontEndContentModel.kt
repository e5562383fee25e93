/*
 * Serializable content that maps string keys to color codes, with legend entries and a provider.
 */
package com.rensavel.android.features.reports.bugs.model

import kotlinx.serialization.Serializable

@Serializable
data class BugFrontEndContentModel(
    val index: Map<String, BugColorHexCode>,
    val legend: List<Legend>,
    val provider: Provider
)
