/*
 * Serializable bug forecast payload holding a generation time, forecast entries and display data.
 */
package com.rensavel.android.features.reports.bugs.model

import com.rensavel.android.features.reports.common.model.DiadTimeModel
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null when absent.
 */
@Serializable
data class BugForecastModel(
    val generatedTimestamp: DiadTimeModel? = null,
    val bugForecast: List<BugForecast>? = null,
    val display: Display? = null
)
