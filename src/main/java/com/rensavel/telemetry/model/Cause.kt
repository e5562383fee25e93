/*
 * Defines the telemetry cause codes, their wire strings, and a hand-written serializer for them.
 * Each constant carries a lowercase, hyphenated value. serialize writes that value as a primitive
 * string, and deserialize reads a string and maps it back through a when that throws for anything
 * unlisted. Because the companion object is named in @Serializable(with=...), any serializable
 * class holding a Cause uses these two methods instead of the default enum handling by name.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with=Cause.Companion::class)
public enum class Cause(val value: String) {
	/**
	 * Only the value string crosses the wire, not the constant name or its ordinal, so reordering
	 * entries is harmless. Changing a value string stops earlier data carrying the old string from
	 * decoding.
	 */
	AlertDataExpired("alert-data-expired"),
	AlertDataNotAvailable("alert-data-not-available"),
	AttemptsExhausted("attempts-exhausted"),
	CacheConnected("cache-connected"),
	CacheDisconnected("cache-disconnected"),
	CacheHit("cache-hit"),
	CacheMiss("cache-miss"),
	DBConnected("db-connected"),
	DBDisconnected("db-disconnected"),
	DBQuery("db-query"),
	DataExpired("data-expired"),
	DataNotAvailable("data-not-available"),
	FcapExceeded("fcap-exceeded"),
	FcmError("fcm-error"),
	FileNotFound("file-not-found"),
	GoogleAdsError("google-ads-error"),
	GpsError("gps-error"),
	GrpcError("grpc-error"),
	HTTPError("http-error"),
	HTTPRequest("http-request"),
	HTTPSuccess("http-success"),
	InvalidData("invalid-data"),
	InvalidJSON("invalid-json"),
	InvalidURL("invalid-url"),
	IosError("ios-error"),
	JavascriptError("javascript-error"),
	JWPlayer("jw-player"),
	Launch("launch"),
	LegacyURL("legacy-url"),
	LocationNotSubscribed("location-not-subscribed"),
	LocationPermission("location-permission"),
	LocationSearch("location-search"),
	MissingData("missing-data"),
	NetworkError("network-error"),
	PSAReceived("psa-received"),
	ResponseTime("response-time"),
	Resume("resume"),
	RetryActive("retry-active"),
	RetryExhausted("retry-exhausted"),
	SSLError("ssl-error"),
	ServerSideError("server-side-error"),
	StaleData("stale-data"),
	SubscriptionExpired("subscription-expired"),
	UIIssue("ui-issue"),
	UnexpectedState("unexpected-state");

	companion object : KSerializer<Cause> {
		/**
		 * The descriptor declares a STRING primitive, so a format such as JSON emits a bare string
		 * like "http-error" rather than a nested object.
		 */
		override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.rensavel.telemetry.model.Cause", PrimitiveKind.STRING)

		/**
		 * Writes only the value field, so HTTPError goes out as "http-error".
		 */
		override fun serialize(encoder: Encoder, value: Cause) {
			encoder.encodeString(value.value)
		}

		/**
		 * Worked case: input "db-query" returns DBQuery, but "db_query" or "DBQuery" reach the
		 * else branch. That raises IllegalArgumentException carrying the raw text, which aborts
		 * decoding unless the caller catches it.
		 */
		override fun deserialize(decoder: Decoder): Cause {
			// A new constant needs its own branch here, or its string will fail to decode even
			// though it encodes.
			return when (val string = decoder.decodeString())  {
				"alert-data-expired" -> Cause.AlertDataExpired
				"alert-data-not-available" -> Cause.AlertDataNotAvailable
				"attempts-exhausted" -> Cause.AttemptsExhausted
				"cache-connected" -> Cause.CacheConnected
				"cache-disconnected" -> Cause.CacheDisconnected
				"cache-hit" -> Cause.CacheHit
				"cache-miss" -> Cause.CacheMiss
				"db-connected" -> Cause.DBConnected
				"db-disconnected" -> Cause.DBDisconnected
				"db-query" -> Cause.DBQuery
				"data-expired" -> Cause.DataExpired
				"data-not-available" -> Cause.DataNotAvailable
				"fcap-exceeded" -> Cause.FcapExceeded
				"fcm-error" -> Cause.FcmError
				"file-not-found" -> Cause.FileNotFound
				"google-ads-error" -> Cause.GoogleAdsError
				"gps-error" -> Cause.GpsError
				"grpc-error" -> Cause.GrpcError
				"http-error" -> Cause.HTTPError
				"http-request" -> Cause.HTTPRequest
				"http-success" -> Cause.HTTPSuccess
				"invalid-data" -> Cause.InvalidData
				"invalid-json" -> Cause.InvalidJSON
				"invalid-url" -> Cause.InvalidURL
				"ios-error" -> Cause.IosError
				"javascript-error" -> Cause.JavascriptError
				"jw-player" -> Cause.JWPlayer
				"launch" -> Cause.Launch
				"legacy-url" -> Cause.LegacyURL
				"location-not-subscribed" -> Cause.LocationNotSubscribed
				"location-permission" -> Cause.LocationPermission
				"location-search" -> Cause.LocationSearch
				"missing-data" -> Cause.MissingData
				"network-error" -> Cause.NetworkError
				"psa-received" -> Cause.PSAReceived
				"response-time" -> Cause.ResponseTime
				"resume" -> Cause.Resume
				"retry-active" -> Cause.RetryActive
				"retry-exhausted" -> Cause.RetryExhausted
				"ssl-error" -> Cause.SSLError
				"server-side-error" -> Cause.ServerSideError
				"stale-data" -> Cause.StaleData
				"subscription-expired" -> Cause.SubscriptionExpired
				"ui-issue" -> Cause.UIIssue
				"unexpected-state" -> Cause.UnexpectedState
				else -> throw IllegalArgumentException("Cause could not parse: $string")
			}
		}
	}
}
