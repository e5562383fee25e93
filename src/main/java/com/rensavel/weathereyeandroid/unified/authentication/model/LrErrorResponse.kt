/*
 * Holds an error body decoded with kotlinx.serialization, mapping capitalized JSON keys to fields;
 * keys absent from the JSON leave the defaults of null, zero or false.
 */
package com.rensavel.weathereyeandroid.unified.authentication.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LrErrorResponse {
    @SerialName("Description")
    var description: String? = null

    @SerialName("ErrorCode")
    var errorCode: Int = 0

    @SerialName("Message")
    var message: String? = null

    @SerialName("IsProviderError")
    var isProviderError: Boolean = false

    @SerialName("ProviderErrorResponse")
    var providerErrorResponse: String? = null
}
