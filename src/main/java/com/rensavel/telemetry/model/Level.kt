/*
 * Maps log severity to the lowercase strings error, info and warning and back, using the companion
 * object as a string-primitive KSerializer installed by the class annotation.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = Level.Companion::class)
enum class Level(val value: String) {
    Error("error"),
    Info("info"),
    Warning("warning");

    companion object: KSerializer<Level> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("com.rensavel.telemetry.model.Level", PrimitiveKind.STRING)

        /**
         * Matching is exact and case-sensitive, so input such as ERROR or warn is not recognised
         * and throws IllegalArgumentException naming the text.
         */
        override fun deserialize(decoder: Decoder): Level {
            return when (val str = decoder.decodeString()) {
                "warning" -> Warning
                "error" -> Error
                "info" -> Info
                else -> throw IllegalArgumentException("Level could not parse: $str")
            }
        }

        /**
         * Emits the value field, which is the same lowercase form that deserialize accepts.
         */
        override fun serialize(encoder: Encoder, value: Level) {
            encoder.encodeString(value.value)
        }
    }
}
