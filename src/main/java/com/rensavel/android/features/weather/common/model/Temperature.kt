/*
 * Serializable temperature holding an optional integer value, null by default.
 */
package com.rensavel.android.features.weather.common.model

import kotlinx.serialization.Serializable

@Serializable
data class Temperature(
    val value: Int? = null
)
