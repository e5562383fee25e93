/*
 * Holds one pollutant's icon and description from the "Pollutants" JSON list of PollenPeriodModel,
 * decoded and parceled like its parent.
 */
package com.rensavel.android.features.reports.pollen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PollenPollutantModel(
    @SerialName("Icon") val icon: String? = null,
    @SerialName("Description") val description: String? = null
) : Parcelable
