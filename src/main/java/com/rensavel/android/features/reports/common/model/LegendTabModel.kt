/*
 * One legend tab: its title, its page fragment, and primary and optional secondary colour strings.
 */
package com.rensavel.android.features.reports.common.model

import com.rensavel.android.features.reports.common.view.FragmentLegendDetail

data class LegendTabModel(
    val title: String,
    val fragment: FragmentLegendDetail,
    val colour: String,
    val secondaryColour: String?
)
