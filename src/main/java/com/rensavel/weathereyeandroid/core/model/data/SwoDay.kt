package com.rensavel.weathereyeandroid.core.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One day of a severe weather outlook; the default day is the one shown first.
 */
@Serializable
data class SwoDay(
    @SerialName("IsDefault")
    val isDefault: Boolean = false
)
