/*
 * Holds one pollen reading with an index, species list and unparsed timestamp string, each allowed
 * to be null.
 */
package com.rensavel.android.features.reports.pollen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PollenObservation(
    val index: Index?,
    val species: List<Species>?,
    val timestamp: String?
) : Parcelable
