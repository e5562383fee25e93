/*
 * Maps telemetry categories to fixed lowercase, hyphenated wire strings and back. The companion
 * object is the enum's own KSerializer, attached through @Serializable(with=...). Encoding
 * therefore writes the value string rather than the constant name, and decoding goes through an
 * explicit when over the same strings.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with=Category.Companion::class)
public enum class Category(val value: String) {
	Ads("ads"),
	App("app"),
	CMSData("cms-data"),
	Cnp("cnp"),
	EmbeddedFeature("embedded-feature"),
	ExternalData("external-data"),
	FrontendService("frontend-service"),
	InAppPurchase("in-app-purchase"),
	LocationSearch("location-search"),
	Maps("maps"),
	UserData("user-data"),
	UserGeneratedContent("user-generated-content"),
	WeatherData("weather-data");

	/**
	 * A new constant needs a matching branch in deserialize; without one it still encodes, but its
	 * string hits the else branch when read back.
	 */
	companion object : KSerializer<Category> {
		override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.rensavel.telemetry.model.Category", PrimitiveKind.STRING)

		override fun serialize(encoder: Encoder, value: Category) {
			encoder.encodeString(value.value)
		}

		override fun deserialize(decoder: Decoder): Category {
			// Matching is exact and case-sensitive: "cms-data" yields CMSData, while "CMSData" or
			// "Cms-Data" throw IllegalArgumentException.
			return when (val string = decoder.decodeString())  {
				"ads" -> Category.Ads
				"app" -> Category.App
				"cms-data" -> Category.CMSData
				"cnp" -> Category.Cnp
				"embedded-feature" -> Category.EmbeddedFeature
				"external-data" -> Category.ExternalData
				"frontend-service" -> Category.FrontendService
				"user-data" -> Category.UserData
				"in-app-purchase" -> Category.InAppPurchase
				"location-search" -> Category.LocationSearch
				"maps" -> Category.Maps
				"user-generated-content" -> Category.UserGeneratedContent
				"weather-data" -> Category.WeatherData
				else -> throw IllegalArgumentException("Category could not parse: $string")
			}
		}
	}
}
