/*
 * Carries one air quality reading, serializable with kotlinx.serialization and parcelable for
 * passing between Android components.
 */
package com.rensavel.android.features.reports.airquality.model

import android.os.Parcelable
import com.rensavel.android.features.reports.common.model.DiadIndexModel
import com.rensavel.android.features.reports.common.model.DiadSourceModel
import com.rensavel.android.features.reports.common.model.DiadTimeModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds when any field is missing from the input.
 */
@Serializable
@Parcelize
data class AirQualityObservation(
    val time: DiadTimeModel? = null,
    val index: DiadIndexModel? = null,
    val pollutionCode: PollutionCode? = null,
    val dataType: AirQualityDataType? = null,
    val source: DiadSourceModel? = null,
) : Parcelable
