/*
 * Defines the shape of one telemetry event for kotlinx.serialization. The class has no logic of
 * its own: each property maps to a JSON key, and @SerialName swaps camelCase names for the
 * hyphenated keys used on the wire. Ten properties have no default, so decoding input that lacks
 * any of them throws a SerializationException.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every other property is nullable and defaults to null. With the library's default Json settings
 * those nulls are left out of the output, and absent keys decode to null. timestamp is kept as a
 * plain string, so its format is not checked here.
 */
@Serializable
data class TelemetryEvent(
    val app: String,

    @SerialName("app-build-number")
    val appBuildNumber: String,

    @SerialName("app-uuid")
    val appUUID: String,

    @SerialName("app-version")
    val appVersion: String? = null,

    val category: Category,

    val cause: Cause,

    @SerialName("cell-provider")
    val cellProvider: String? = null,

    val channel: String? = null,

    @SerialName("connection-type")
    val connectionType: ConnectionType? = null,

    @SerialName("data-saver")
    val dataSaver: Boolean? = null,

    val description: String? = null,

    @SerialName("device-brand")
    val deviceBrand: String? = null,

    @SerialName("device-class")
    val deviceClass: DeviceClass? = null,

    @SerialName("device-model")
    val deviceModel: String? = null,

    @SerialName("error-code")
    val errorCode: Long? = null,

    val event: Event,

    val gpu: TelemetryGPU? = null,

    val http: HTTP? = null,

    @SerialName("is-online")
    val isOnline: Boolean? = null,

    val level: Level,

    @SerialName("os-is-compromised")
    val osIsCompromised: Boolean? = null,

    @SerialName("os-name")
    val osName: String? = null,

    @SerialName("os-version")
    val osVersion: String? = null,

    @SerialName("page-url")
    val pageURL: String? = null,

    val placecode: String? = null,

    @SerialName("power-saver")
    val powerSaver: Boolean? = null,

    val product: Product? = null,

    @SerialName("profile-type")
    val profileType: ProfileType? = null,

    @SerialName("quad-key")
    val quadKey: String? = null,

    @SerialName("request-src")
    val requestSrc: RequestSrc,

    @SerialName("stale-data-reason")
    val staleDataReason: StaleDataReason? = null,

    @SerialName("stale-data-timing")
    val staleDataTiming: StaleDataTiming? = null,

    val timestamp: String,

    @SerialName("viewport-height")
    val viewportHeight: Long? = null,

    @SerialName("viewport-width")
    val viewportWidth: Long? = null,

    @SerialName("x-request-id")
    val xRequestID: String? = null,

    @SerialName("x-session-id")
    val xSessionID: String,
)
