/*
 * Holds fixed UV content: legend sections plus per-level data keyed by integer UV level.
 */
package com.rensavel.android.features.reports.uv.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so JSON lacking legend or uv fails to decode.
 */
@Serializable
@Parcelize
data class UvStaticContentModel(
    val legend: List<UvLegendSectionData>,
    @SerialName("uv")
    val uvLevels: Map<Int, UvLevelData>
) : Parcelable
