/*
 * Carries an optional value and text through JSON and Android Parcels.
 */
package com.rensavel.android.features.alerts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as null.
 */
@Serializable
@Parcelize
data class AlertSource(
    val value: String? = null,
    val text: String? = null,
) : Parcelable
