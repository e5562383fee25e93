/*
 * Wraps the SWODetail key, and a missing key decodes to a null detail.
 */
package com.rensavel.weathereyeandroid.core.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SwoDetailWrapper(
    @SerialName("SWODetail")
    val swoDetail: SwoDetail? = null,
)
