/*
 * Holds a remote small-screen threshold, defaulting to 1400 when the payload omits it.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_deviceScreenSize")
@Serializable
data class DeviceScreenSizeConfig(
    val smallScreenConstraint: Int = 1400,
)
