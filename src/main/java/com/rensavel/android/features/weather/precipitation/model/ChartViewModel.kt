/*
 * Holds the precipitation periods for a chart, plus the isEu flag.
 */
package com.rensavel.android.features.weather.precipitation.model

data class ChartViewModel(val precipModels: List<PrecipitationPeriod>, val isEu: Boolean)
