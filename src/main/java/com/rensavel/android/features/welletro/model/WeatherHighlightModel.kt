/*
 * Serializable highlight record; only analyticsLabel may be absent when decoding, and the other
 * four fields are required.
 */
package com.rensavel.android.features.welletro.model

import kotlinx.serialization.Serializable

@Serializable
data class WeatherHighlightModel(
    val eventId: String,
    val eventType: String,
    val calloutText: String,
    val pageUrl: String,
    val analyticsLabel: String = ""
)
