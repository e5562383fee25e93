/*
 * Holds one hourly UV reading (an index, date text, description and cloud flag), decoded from JSON
 * and passed as a Parcelable.
 */
package com.rensavel.android.features.reports.uv.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys decode to 0f, null or false instead of failing.
 */
@Serializable
@Parcelize
data class UvHourlyPeriodModel(
    @SerialName("Index")
    val index: Float = 0f,
    @SerialName("Date")
    val date: String? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("Cloud")
    val cloud: Boolean = false
) : Parcelable
