/*
 * Maps request protocols to and from fixed lowercase strings; the companion object serves as the
 * enum's serializer, writing each constant's value and reading it back by exact match.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = RequestProtocol.Companion::class)
enum class RequestProtocol(val value: String) {
    Grpc("grpc"),
    HTTP("http");

    companion object : KSerializer<RequestProtocol> {
        /**
         * A primitive string descriptor makes formats encode the protocol as a bare string rather
         * than as a structure.
         */
        override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("com.rensavel.telemetry.model.RequestProtocol", PrimitiveKind.STRING)
        /**
         * Any other string, including "HTTP" in a different case, throws IllegalArgumentException
         * naming it.
         */
        override fun deserialize(decoder: Decoder): RequestProtocol =
            when (val value = decoder.decodeString()) {
                "grpc" -> Grpc
                "http" -> HTTP
                else -> throw IllegalArgumentException("RequestProtocol could not parse: $value")
            }

        /**
         * Writes value, not the constant name, so HTTP encodes as "http".
         */
        override fun serialize(encoder: Encoder, value: RequestProtocol) {
            return encoder.encodeString(value.value)
        }
    }
}
