/*
 * Maps device form factors to the lowercase strings used on the wire, with the companion object
 * acting as the enum's serializer in both directions.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with=DeviceClass.Companion::class)
public enum class DeviceClass(val value: String) {
	Desktop("desktop"),
	Smartphone("smartphone"),
	Tablet("tablet"),
	Watch("watch");

	companion object : KSerializer<DeviceClass> {
		override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.rensavel.telemetry.model.DeviceClass", PrimitiveKind.STRING)

		/**
		 * Smartphone encodes as "smartphone", and decoding that string returns Smartphone, so
		 * values round-trip one to one.
		 */
		override fun serialize(encoder: Encoder, value: DeviceClass) {
			encoder.encodeString(value.value)
		}

		override fun deserialize(decoder: Decoder): DeviceClass {
			// Any string other than the four listed, such as "phone" or "Tablet", throws
			// IllegalArgumentException with the raw input in its message.
			return when (val string = decoder.decodeString())  {
				"desktop" -> DeviceClass.Desktop
				"smartphone" -> DeviceClass.Smartphone
				"tablet" -> DeviceClass.Tablet
				"watch" -> DeviceClass.Watch
				else -> throw IllegalArgumentException("DeviceClass could not parse: $string")
			}
		}
	}
}
