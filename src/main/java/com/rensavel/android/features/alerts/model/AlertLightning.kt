/*
 * Optional lightning alert details, with a strike count and the last strike time as UTC and local
 * strings, usable as JSON and Parcelable.
 */
package com.rensavel.android.features.alerts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AlertLightning(
    val strikeCount: Int? = null,
    val lastStrikeTimeUtc: String? = null,
    val lastStrikeTimeLocal: String? = null
) : Parcelable
