/*
 * Three region values: OUT_OF_BOUNDS and the two regions that MapConfig gives bounding boxes for.
 */
package com.rensavel.android.features.maps.model

enum class MapRegion {
    OUT_OF_BOUNDS,
    NORTH_AMERICA,
    EUROPE
}
