/*
 * Holds one pollen report decoded from JSON with capitalized keys, and can be passed between
 * Android components as a Parcelable.
 */
package com.rensavel.android.features.reports.pollen.model

import android.os.Parcelable
import com.rensavel.android.features.reports.common.model.LegendModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that lacks any key still decodes; callers must null-check
 * each field, including periods and legend.
 */
@Serializable
@Parcelize
data class PollenModel(
    @SerialName(value = "Style")
    val style: String? = null,
    @SerialName(value = "Date")
    val date: String? = null,
    @SerialName(value = "Periods")
    val periods: List<PollenPeriodModel>? = null,
    @SerialName(value = "ReportedAt")
    val reportedAt: String? = null,
    @SerialName(value = "ProvidedBy")
    val providedBy: String? = null,
    @SerialName(value = "Legend")
    val legend: LegendModel? = null
) : Parcelable
