/*
 * Holds required primary and secondary color code strings, whose SerialName annotations map them
 * to differently named JSON keys.
 */
package com.rensavel.android.features.reports.pollen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ColorHexCode(
    @SerialName("colorHexCode") val code: String,
    @SerialName("secondaryColorHexCode") val secondaryCode: String
) : Parcelable
