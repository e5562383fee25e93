/*
 * Serializable pair of province code and country code forming one exclusion entry.
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable

@Serializable
data class GdprExclusion(
    val provinceCode: String,
    val countryCode: String,
)
