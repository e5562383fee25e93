/*
 * Pairs a UV observation with its source, decoded from JSON and passable between Android
 * components as a Parcelable.
 */
package com.rensavel.android.features.reports.uv.model

import android.os.Parcelable
import com.rensavel.android.features.reports.common.model.DiadSourceModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either JSON key may be absent.
 */
@Serializable
@Parcelize
data class UvObservationModel(
    @SerialName("uvObservation")
    val obs: UvObservation? = null,
    @SerialName("source")
    val source: DiadSourceModel? = null
) : Parcelable
