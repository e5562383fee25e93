package com.rensavel.android.features.weather.longterm.model

import kotlinx.serialization.Serializable

/**
 * detailsButtonVariation defaults to null, so decoding tolerates its absence.
 */
@f.f.a.e.a.a(key = "cfg_longTermDetails")
@Serializable
data class LongTermDetailsRemoteConfig(
    val detailsButtonVariation: String? = null
)
