/*
 * Serializable batch settings; a missing field decodes to an empty immediate list or a default
 * Threshold().
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable

@Serializable
data class Batch(
    val immediate: List<Immediate> = emptyList(),
    val threshold: Threshold = Threshold(),
)
