/*
 * Describes one air quality report that kotlinx.serialization decodes and Android passes between
 * components as a Parcelable; every field is nullable and defaults to null, so a payload missing
 * any key still decodes.
 */
package com.rensavel.android.features.reports.airquality.model

import android.os.Parcelable
import com.rensavel.android.features.reports.common.model.LegendModel
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial names, not the property names, set the payload keys, so learnMoreElements reads the
 * Links key.
 */
@Serializable
@Parcelize
data class AirQualityModel(
    @SerialName("Type")
    val type: String? = null,
    @SerialName("Style")
    val style: String? = null,
    @SerialName("Observation")
    val observation: AirQualityObservationModel? = null,
    @SerialName("Legend")
    val legend: LegendModel? = null,
    @SerialName("AttributionIcon")
    val attributionIcon: String? = null,
    @SerialName("ProvidedBy")
    val providedBy: String? = null,
    @SerialName("Forecast")
    val forecast: AirQualityForecastModel? = null,
    @SerialName("Links")
    val learnMoreElements: List<LearnMoreElementModel>? = null
) : Parcelable
