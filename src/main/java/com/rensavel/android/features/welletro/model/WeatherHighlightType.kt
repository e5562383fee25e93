/*
 * Four highlight levels; each boolean property checks equality with one constant, and HIGH has no
 * matching property.
 */
package com.rensavel.android.features.welletro.model

enum class WeatherHighlightType {
    MODERATE,
    HIGH,
    REMARKABLE,
    OUTLOOK;

    val isRemarkable: Boolean
        get() = this == REMARKABLE

    val isOutlook: Boolean
        get() = this == OUTLOOK

    val isModerate: Boolean
        get() = this == MODERATE

}
