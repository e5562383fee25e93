/*
 * Groups an image URL, label text and click URL into one serializable record.
 */
package com.rensavel.android.features.reports.bugs.model

import kotlinx.serialization.Serializable

@Serializable
data class Provider(
    val imageUrl: String,
    val labelText: String,
    val clickUrl: String,
)
