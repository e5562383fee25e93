/*
 * Carries an optional url and mimeType through JSON and Android Parcels.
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
data class AlertResource(
    val url: String? = null,
    val mimeType: String? = null,
) : Parcelable
