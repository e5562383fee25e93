/*
 * Legend data deserialised from the JSON key "Blocks", null when absent, and Parcelable so it can
 * travel in a Bundle.
 */
package com.rensavel.android.features.reports.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LegendModel(
    @SerialName("Blocks")
    val blocks: List<LegendBlockModel>? = null
) : Parcelable
