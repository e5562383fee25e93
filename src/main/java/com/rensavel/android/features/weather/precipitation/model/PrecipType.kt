/*
 * Serializable precipitation kinds, each carrying an integer code.
 */
package com.rensavel.android.features.weather.precipitation.model

import kotlinx.serialization.Serializable

@Serializable
enum class PrecipType(val value: Int) {
    RAIN(1),
    SNOW(2),
    FREEZING_RAIN(3),
    ICE_PELLETS(4),
    /**
     * EU constants reuse codes 1–3, so value alone can't tell RAIN_EU from RAIN or SLEET from
     * FREEZING_RAIN; kotlinx serialization uses constant names, not value.
     */
    RAIN_EU(1),
    SNOW_EU(2 ),
    SLEET(3)
}
