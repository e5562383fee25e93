package com.rensavel.android.features.weather.common.model

import kotlinx.serialization.Serializable

/**
 * A forecast's rain or snow: the amount and the range text shown for it; missing JSON values stay
 * null.
 */
@Serializable
data class Precipitation(
    val value: Double? = null,
    val range: String? = null
)
