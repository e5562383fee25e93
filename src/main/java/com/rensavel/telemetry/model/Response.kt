/*
 * Describes a serialized response; every field is nullable with a null default, so missing keys
 * decode without error, and hyphenated keys map through SerialName.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Response (
    val body: String? = null,

    @SerialName("duration-ms")
    val durationMS: Double? = null,

    val headers: Map<String, String>? = null,

    @SerialName("istio-flags")
    val istioFlags: String? = null,

    val protocol: RequestProtocol? = null,

    @SerialName("status-code")
    val statusCode: Long? = null
)
