/*
 * Lists the two request protocols, each serialized as the lowercase string also held in value.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RequestProtocol(val value: String) {
    @SerialName("grpc") Grpc("grpc"),
    @SerialName("http") HTTP("http")
}
