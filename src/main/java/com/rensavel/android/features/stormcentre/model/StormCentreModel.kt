/*
 * Holds one storm event's display fields; each defaults, so payloads missing keys still decode.
 */
package com.rensavel.android.features.stormcentre.model

import kotlinx.serialization.Serializable

@Serializable
data class StormCentreModel(
    val eventId: String = "",
    val callout: String = "",
    val ticker: String = "",
    val thumbnailUrl: String = "",
    val liveStreaming: Boolean = false,
    val buttonText: String = "",
    val pageUrl: String = "",
    val twitterID: String = ""
) {

    /**
     * Appends "|Live" for live events, otherwise nothing.
     */
    val trackingEnding: String
        get() = if (liveStreaming) "|Live" else ""

}
