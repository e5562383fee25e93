package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type of connection the client has to the internet.
 *
 * Values: bluetooth | cellular | ethernet | none | offline | other | unknown | wifi | wimax
 */
@Serializable
enum class ConnectionType(val value: String) {
    @SerialName("bluetooth")
    Bluetooth("bluetooth"),
    @SerialName("cellular")
    Cellular("cellular"),
    @SerialName("ethernet")
    Ethernet("ethernet"),
    /**
     * None, Offline and Unknown are separate wire values, and each decodes to its own constant, so
     * mapping code must choose among them explicitly.
     */
    @SerialName("none")
    None("none"),
    @SerialName("offline")
    Offline("offline"),
    @SerialName("other")
    Other("other"),
    @SerialName("unknown")
    Unknown("unknown"),
    @SerialName("wifi")
    Wifi("wifi"),
    @SerialName("wimax")
    Wimax("wimax");
}
