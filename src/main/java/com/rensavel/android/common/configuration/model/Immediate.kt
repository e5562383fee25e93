/*
 * Serializable holder of three optional strings, each null when absent from input.
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable

@Serializable
data class Immediate(
    val cause: String? = null,
    val event: String? = null,
    val level: String? = null,
)
