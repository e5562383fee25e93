/*
 * Pairs a nullable text with a nullable integer value, serializable and parcelable.
 */
package com.rensavel.android.features.reports.pollen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Index(val text: String?, val value: Int?) : Parcelable
