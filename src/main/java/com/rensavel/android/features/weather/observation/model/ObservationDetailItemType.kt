/*
 * Names the eight kinds of detail row an item model can represent.
 */
package com.rensavel.android.features.weather.observation.model

enum class ObservationDetailItemType {
    WIND,
    HUMIDITY,
    PRESSURE,
    VISIBILITY,
    CEILING,
    SUNRISE,
    SUNSET,
    YESTERDAY,
}
