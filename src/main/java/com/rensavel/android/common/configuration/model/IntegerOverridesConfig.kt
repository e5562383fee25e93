/*
 * Serializable map from string names to integers, stored under key cfg_integerOverrides.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

/**
 * Only this key sets canOverride to false.
 */
@SerialKey(key = "cfg_integerOverrides", canOverride = false)
@Serializable
class IntegerOverridesConfig : HashMap<String, Int>()
