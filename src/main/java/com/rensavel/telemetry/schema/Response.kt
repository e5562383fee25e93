package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All details relating to response
 */
@Serializable
public data class Response (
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
