/*
 * Describes one request as a serializable record; every field is nullable and defaults to null, so
 * any key may be absent when decoding.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.Serializable

@Serializable
data class Request (
    val body: String? = null,
    val headers: Map<String, String>? = null,
    val method: String? = null,
    val port: Long? = null,
    val protocol: RequestProtocol? = null,
    val timing: Timing? = null,
    val url: URL? = null,
    val version: String? = null
)
