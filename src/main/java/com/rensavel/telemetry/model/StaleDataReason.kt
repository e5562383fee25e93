/*
 * Maps the two stale-data reasons to and from their hyphenated string form, with the companion
 * object acting as the enum's custom serializer.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = StaleDataReason.Companion::class)
enum class StaleDataReason(val value: String) {
    CacheSystem("cache-system"),
    Data("data");

    companion object : KSerializer<StaleDataReason> {
        override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("com.rensavel.telemetry.model.StaleDataReason", PrimitiveKind.STRING)

        /**
         * Matches the exact decoded string; any other value, including different casing, throws
         * IllegalArgumentException rather than falling back to a default.
         */
        override fun deserialize(decoder: Decoder): StaleDataReason = when (val value = decoder.decodeString()) {
            "cache-system" -> CacheSystem
            "data" -> Data
            else -> throw IllegalArgumentException("StaleDataReason could not parse: $value")
        }

        /**
         * Writes the constructor value, so CacheSystem encodes as cache-system and round-trips
         * through deserialize.
         */
        override fun serialize(encoder: Encoder, value: StaleDataReason) {
            return encoder.encodeString(value.value)
        }
    }
}
