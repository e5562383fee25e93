/*
 * Serializable wrapper around one required color string, which has no default value.
 */
package com.rensavel.android.features.reports.bugs.model

import kotlinx.serialization.Serializable

@Serializable
data class BugColorHexCode(
    val colorHexCode: String
)
