/*
 * Holds an optional Request and Response; both default to null, so JSON lacking either key still
 * decodes.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class HTTP(
  @SerialName("request") public val request: Request? = null,
  @SerialName("response") public val response: Response? = null,
)
