/*
 * Four severity levels, each encoded in JSON as the lowercase string also stored in value.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Level(public val `value`: String) {
  @SerialName("debug") Debug("debug"),
  @SerialName("error") Error("error"),
  @SerialName("info") Info("info"),
  @SerialName("warning") Warning("warning"),
}
