/*
 * Remote setting under key cfg_seasonal that switches seasonal cards on and names their shape.
 */
package com.rensavel.android.features.seasonal.model

import app.annotations.SerialKey

@SerialKey(key = "cfg_seasonal")
data class SeasonalRemoteConfig(
    val enabled: Boolean = false,
    val shape: String = SeasonalItemShape.Circle.toString(),
) {

    /**
     * Only an exact "Circle" gives Circle, so "circle" or "Square" both give Rectangle.
     */
    val uIShape: SeasonalItemShape get() = if (this.shape != SeasonalItemShape.Circle.toString()) {
        SeasonalItemShape.Rectangle
    } else {
        SeasonalItemShape.Circle
    }

}
