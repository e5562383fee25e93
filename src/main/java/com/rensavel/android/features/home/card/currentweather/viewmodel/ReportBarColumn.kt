/*
 * Holds a report value for a bar column, with its color and visibility.
 */
package com.rensavel.android.features.home.card.currentweather.viewmodel

import androidx.annotation.ColorInt

data class ReportBarColumn<out ReportType>(
    @ColorInt val color: Int,
    val visible: Boolean,
    val reportModel: ReportType
)
