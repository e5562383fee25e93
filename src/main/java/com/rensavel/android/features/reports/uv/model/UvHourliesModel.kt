/*
 * Holds a date with its list of hourly UV periods, decoded from JSON and passed between Android
 * components as a Parcelable.
 */
package com.rensavel.android.features.reports.uv.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so JSON missing either key still decodes.
 */
@Serializable
@Parcelize
data class UvHourliesModel(
    @SerialName("Date")
    val date: String? = null,
    @SerialName("Periods")
    val periods: List<UvHourlyPeriodModel>? = null
) : Parcelable
