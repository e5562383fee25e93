/*
 * Holds a remote test group setting, which defaults to "none" when the key is absent on decoding.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_testing")
@Serializable
data class TestingRemoteConfig(val testGroup: String = "none")
