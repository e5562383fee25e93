/*
 * Encodes network connection types as lowercase strings for telemetry and parses them back through
 * the companion KSerializer, which the @Serializable(with=...) annotation attaches to the enum.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with=ConnectionType.Companion::class)
public enum class ConnectionType(val value: String) {
	/**
	 * None and Offline are separate constants with separate strings, "none" and "offline", so each
	 * round-trips to itself.
	 */
	Bluetooth("bluetooth"),
	Cellular("cellular"),
	Ethernet("ethernet"),
	None("none"),
	Offline("offline"),
	Other("other"),
	Unknown("unknown"),
	Wifi("wifi"),
	Wimax("wimax");

	companion object : KSerializer<ConnectionType> {
		override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.rensavel.telemetry.model.ConnectionType", PrimitiveKind.STRING)

		override fun serialize(encoder: Encoder, value: ConnectionType) {
			encoder.encodeString(value.value)
		}

		override fun deserialize(decoder: Decoder): ConnectionType {
			// Unlisted input such as "5g" or "WIFI" throws IllegalArgumentException rather than
			// mapping to Other or Unknown, so callers get no fallback constant.
			return when (val string = decoder.decodeString())  {
				"bluetooth" -> ConnectionType.Bluetooth
				"cellular" -> ConnectionType.Cellular
				"ethernet" -> ConnectionType.Ethernet
				"none" -> ConnectionType.None
				"offline" -> ConnectionType.Offline
				"other" -> ConnectionType.Other
				"unknown" -> ConnectionType.Unknown
				"wifi" -> ConnectionType.Wifi
				"wimax" -> ConnectionType.Wimax
				else -> throw IllegalArgumentException("ConnectionType could not parse: $string")
			}
		}
	}
}
