/*
 * Serializable holder for one image URL, which may be null.
 */
package com.rensavel.android.features.reports.bugs.model

import kotlinx.serialization.Serializable

@Serializable
data class Display(
    val imageUrl: String?
)
