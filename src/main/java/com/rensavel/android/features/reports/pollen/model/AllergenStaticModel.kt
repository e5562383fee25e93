/*
 * Wraps pollen static content as one value that both serializes and parcels.
 */
package com.rensavel.android.features.reports.pollen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AllergenStaticModel(val pollen: PollenStaticContentModel) : Parcelable
