/*
 * Lists the profile categories as serializable constants. Each constant's SerialName matches its
 * value string, so the JSON text and the value read in code are the same lowercase word.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Profile type
 */
@Serializable
enum class ProfileType(val value: String) {
    /**
     * Decoding a string that isn't one of these twelve names can't map to any constant.
     */
    @SerialName("airport") Airport("airport"),
    @SerialName("attraction") Attraction("attraction"),
    @SerialName("beach") Beach("beach"),
    @SerialName("campground") Campground("campground"),
    @SerialName("city") City("city"),
    @SerialName("cottage") Cottage("cottage"),
    @SerialName("golf") Golf("golf"),
    @SerialName("marine") Marine("marine"),
    @SerialName("park") Park("park"),
    @SerialName("school") School("school"),
    @SerialName("ski") Ski("ski"),
    @SerialName("vacation") Vacation("vacation")
}
