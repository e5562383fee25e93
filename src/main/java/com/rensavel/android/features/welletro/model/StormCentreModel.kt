/*
 * Serializable storm event record; every field but eventId has a default, so decoding succeeds
 * when those keys are absent.
 */
package com.rensavel.android.features.welletro.model

import kotlinx.serialization.Serializable

@Serializable
data class StormCentreModel(
    val eventId: String,
    val callout: String = "",
    val ticker: String = "",
    val thumbnailUrl: String = "",
    val liveStreaming: Boolean = false,
    val buttonText: String = "",
    val pageUrl: String = "",
    val analyticsLabel: String = "",
    val eventTitle: String = ""
) {
    /**
     * Computed on each read and not serialized, having no backing field: "|Live" when
     * liveStreaming is true, otherwise an empty string.
     */
    val trackingEnding: String
        get() = if (liveStreaming) "|Live" else ""
}
