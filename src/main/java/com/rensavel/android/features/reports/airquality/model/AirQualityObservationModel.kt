/*
 * Wraps one optional observation, null by default, so it serializes and parcels as a single nested
 * object.
 */
package com.rensavel.android.features.reports.airquality.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AirQualityObservationModel(
    val airQualityObservation: AirQualityObservation? = null,
) : Parcelable
