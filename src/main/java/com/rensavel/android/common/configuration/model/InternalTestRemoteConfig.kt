/*
 * Serializable config under key cfg_internalTest holding one WebView debugging flag, false when
 * the field is missing.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_internalTest")
@Serializable
data class InternalTestRemoteConfig (
    val webViewDebuggingEnabled: Boolean = false
)
