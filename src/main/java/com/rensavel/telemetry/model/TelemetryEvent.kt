/*
 * Holds one telemetry record as an immutable data class that kotlinx.serialization converts to and
 * from JSON, with kebab-case wire keys.
 */
package com.rensavel.telemetry.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName fixes the JSON key, so renaming a Kotlin property leaves the wire format
 * unchanged, but editing a SerialName string changes it. Ten properties have no default (app,
 * appBuildNumber, appUUID, category, cause, event, level, requestSrc, timestamp, xSessionID), and
 * decoding throws if any is absent. Every other property defaults to null and may be missing from
 * the input. Category, Cause and the other custom property types need serializers of their own,
 * because the generated serializer calls them.
 */
@Serializable
data class TelemetryEvent(
	val app: String,
	@SerialName("app-build-number")val appBuildNumber: String,
	@SerialName("app-uuid")val appUUID: String,
	@SerialName("app-version")val appVersion: String? = null,
	val category: Category,
	val cause: Cause,
	@SerialName("cell-provider")val cellProvider: String? = null,
	val channel: String? = null,
	@SerialName("connection-type")val connectionType: ConnectionType? = null,
	@SerialName("data-saver")val dataSaver: String? = null,
	val description: String? = null,
	val device: String? = null,
	@SerialName("device-brand")val deviceBrand: String? = null,
	@SerialName("device-class")val deviceClass: DeviceClass? = null,
	@SerialName("device-model")val deviceModel: String? = null,
	val event: Event,
	@SerialName("error-code")val errorCode: Int? = null,
	@SerialName("header-server-timing")val headerServerTiming: String? = null,
	val http: HTTP? = null,
	@SerialName("http-protocol")val httpProtocol: String? = null,
	@SerialName("http-status")val httpStatus: Long? = null,
	val level: Level,
	@SerialName("os-name")val osName: String? = null,
	@SerialName("os-version")val osVersion: String? = null,
	@SerialName("page-url")val pageURL: String? = null,
	val placecode: String? = null,
	@SerialName("power-saver")val powerSaver: String? = null,
	val product: Product? = null,
	@SerialName("profile-type")val profileType: String? = null,
	@SerialName("request-src")val requestSrc: RequestSrc,
	@SerialName("request-time-ms")val requestTimeMS: Long? = null,
	@SerialName("stale-data-reason")val staleDataReason: StaleDataReason? = null,
	@SerialName("stale-data-timing")val staleDataTiming: StaleDataTiming? = null,
	val timestamp: String,
	val uri: String? = null,
	@SerialName("viewport-height")val viewportHeight: Long? = null,
	@SerialName("viewport-width")val viewportWidth: Long? = null,
	@SerialName("x-request-id")val xRequestID: String? = null,
	@SerialName("x-session-id")val xSessionID: String
)
