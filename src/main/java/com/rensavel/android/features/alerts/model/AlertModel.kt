/*
 * Holds one alert as an immutable record that kotlinx.serialization can decode and that Android
 * components can pass to each other as a Parcelable.
 */
package com.rensavel.android.features.alerts.model

import android.os.Parcelable
import com.rensavel.android.common.model.TimeModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from decoded input become null and callers must
 * null-check each field; nested types such as TimeModel and AlertSource must themselves be
 * serializable and parcelable for both generated implementations to compile.
 */
@Serializable
@Parcelize
data class AlertModel(
    val id: String? = null,
    val name: String? = null,
    val source: AlertSource? = null,
    val issuedBy: String? = null,
    val status: String? = null,
    val priority: String? = null,
    val condition: String? = null,
    val type: String? = null,
    val issuedTime: TimeModel? = null,
    val expirationTime: TimeModel? = null,
    val updatedTime: TimeModel? = null,
    val message: String? = null,
    val discussion: String? = null,
    val recommendedAction: String? = null,
    val lightning: AlertLightning? = null,
    val areaDesc: String? = null,
    val resources: List<AlertResource>? = null,
    val category: WeatherCategory? = null,
    val contentID: String? = null,
    val title: String? = null,
    val description: String? = null,
) : Parcelable
