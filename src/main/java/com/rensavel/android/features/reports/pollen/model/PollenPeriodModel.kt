/*
 * Holds one pollen period decoded from JSON with capitalized keys, such as "Date" read into day,
 * and passes it between Android components as a Parcelable.
 */
package com.rensavel.android.features.reports.pollen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let missing JSON keys decode as null rather than fail.
 */
@Parcelize
@Serializable
data class PollenPeriodModel(
    @SerialName("Period") val period: String? = null,
    @SerialName("Date") val day: String? = null,
    @SerialName("Index") val index: Int? = null,
    @SerialName("Icon") val icon: String? = null,
    @SerialName("Description") val description: String? = null,
    @SerialName("ShortDescription") val shortDescription: String? = null,
    @SerialName("LongDescription") val longDescription: String? = null,
    @SerialName("EnDescription") val enDescription: String? = null,
    @SerialName("Pollutants") val pollutants: List<PollenPollutantModel>? = null,
) : Parcelable
