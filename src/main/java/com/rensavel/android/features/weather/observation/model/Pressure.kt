/*
 * Serializable pressure reading whose value and trend key may each be null.
 */
package com.rensavel.android.features.weather.observation.model

import kotlinx.serialization.Serializable

@Serializable
data class Pressure(val value: Double?, val trendKey: Int?)
