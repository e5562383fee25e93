/*
 * A serializable, parcelable pair of an optional value and its display text, both defaulting to
 * null.
 */
package com.rensavel.android.features.reports.airquality.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PollutionCode(
    val value: String? = null,
    val text: String? = null
) : Parcelable
