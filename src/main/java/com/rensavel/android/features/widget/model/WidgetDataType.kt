/*
 * Declares four widget data type constants in a fixed declaration order.
 */
package com.rensavel.android.features.widget.model

enum class WidgetDataType {
    HOURLY,
    ALERTS,
    OBSERVATION,
    SEVERE_WEATHER
}
