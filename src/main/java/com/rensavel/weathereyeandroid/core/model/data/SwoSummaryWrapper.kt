/*
 * Wraps one summary under the "SWOSummary" key, which stays null when that key is absent.
 */
package com.rensavel.weathereyeandroid.core.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SwoSummaryWrapper (
    @SerialName("SWOSummary")
    val swoSummary: SwoSummary? = null
)
