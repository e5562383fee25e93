/*
 * Describes one band of a pollen legend: an index range, two color hex strings, a label and a
 * description, serializable to JSON and passable as a Parcelable.
 */
package com.rensavel.android.features.reports.pollen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The description property maps to the JSON key descriptionText.
 */
@Serializable
@Parcelize
data class PollenLegendRangeModel(
    val startIndex: Int,
    val endIndex: Int,
    val colorHexCode: String,
    val secondaryColorHexCode: String,
    val labelText: String,
    @SerialName("descriptionText")
    val description: String
) : Parcelable
