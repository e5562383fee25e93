/*
 * Serializable public key and secret, both nullable and null when input omits them.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_mapsSecret")
@Serializable
data class MapsSecretRemoteConfig(
    val publicKey: String? = null,
    val secret: String? = null
)
