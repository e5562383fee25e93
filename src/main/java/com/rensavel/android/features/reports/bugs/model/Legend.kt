/*
 * Pairs a color hex string with label text, serialized through kotlinx.serialization.
 */
package com.rensavel.android.features.reports.bugs.model

import kotlinx.serialization.Serializable

@Serializable
data class Legend(
    val colorHexCode: String,
    val labelText: String,
)
