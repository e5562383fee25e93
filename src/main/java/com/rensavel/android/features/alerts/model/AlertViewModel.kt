/*
 * Wraps one required name and can be serialized but not parcelled.
 */
package com.rensavel.android.features.alerts.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails if name is absent.
 */
@Serializable
data class AlertViewModel(
    val name: String,
)
