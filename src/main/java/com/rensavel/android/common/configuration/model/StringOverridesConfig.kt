/*
 * Serializable two-level string map, where each outer key holds its own map of string pairs.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(canOverride = false, key = "cfg_stringOverrides")
@Serializable
class StringOverridesConfig : HashMap<String, Map<String, String>>()
