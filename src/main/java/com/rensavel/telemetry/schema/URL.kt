package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null; query params serialize as "query-params".
 */
@Serializable
data class URL (val host: String? = null, val path: String? = null, @SerialName("query-params") val queryParams: JsonObject? = null)
