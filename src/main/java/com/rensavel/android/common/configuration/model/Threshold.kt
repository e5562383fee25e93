/*
 * Serializable count and duration in seconds, defaulting to 30 and 43200 (twelve hours).
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable

@Serializable
data class Threshold(val count: Int = 30, val durationSeconds: Int = 12 * 60 * 60)
