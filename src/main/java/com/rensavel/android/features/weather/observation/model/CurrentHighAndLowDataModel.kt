/*
 * Optional minimum and maximum integer values, each null by default.
 */
package com.rensavel.android.features.weather.observation.model

data class CurrentHighAndLowDataModel(
    val min: Int? = null,
    val max: Int? = null
)
