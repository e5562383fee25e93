package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Indicates the broad category of device being used.
 *
 * Values: desktop | smartphone | tablet | watch
 */
@Serializable
enum class DeviceClass(val value: String) {
    /**
     * Only these four classes exist; decoding any other string fails with default Json settings.
     */
    @SerialName("desktop")
    Desktop("desktop"),
    @SerialName("smartphone")
    Smartphone("smartphone"),
    @SerialName("tablet")
    Tablet("tablet"),
    @SerialName("watch")
    Watch("watch");
}
