/*
 * Models one network request as serializable data, with its protocol taken from RequestProtocol.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input may leave out any of them.
 */
@Serializable
data class Request (
    val body: String? = null,

    val headers: Map<String, String>? = null,

    val method: String? = null,

    /**
     * Port
     */
    val port: Long? = null,

    val protocol: RequestProtocol? = null,

    val timing: Timing? = null,

    val url: URL? = null,

    val version: String? = null
)
