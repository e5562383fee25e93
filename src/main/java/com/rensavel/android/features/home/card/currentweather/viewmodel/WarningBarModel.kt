/*
 * Display state for a warning bar, where the defaults give a hidden bar with empty text and no
 * alert attached.
 */
package com.rensavel.android.features.home.card.currentweather.viewmodel

import com.rensavel.android.features.alerts.model.AlertModel

data class WarningBarModel(
    val label: String = "",
    val count: String = "",
    val visible: Boolean = false,
    val onClickData: AlertModel? = null
)
