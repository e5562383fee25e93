/*
 * Wraps a list of those records so they serialize as one object.
 */
package com.rensavel.android.features.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class WidgetsDataModel (
    val widgetsData: List<WidgetDataModel> = arrayListOf()
)
