/*
 * Serializable paging links; first, last and next each default to null when absent.
 */
package com.rensavel.android.features.video.model

import kotlinx.serialization.Serializable

@Serializable
data class Links(
    val first: String? = null,
    val last: String? = null,
    val next: String? = null
)
