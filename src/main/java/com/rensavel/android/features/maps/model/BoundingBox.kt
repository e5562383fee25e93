/*
 * Holds a map extent as left and right longitudes and top and bottom latitudes.
 */
package com.rensavel.android.features.maps.model

data class BoundingBox(
    val longitudeLeft: Double,
    val longitudeRight: Double,
    val latitudeTop: Double,
    val latitudeBottom: Double,
)
