/*
 * Lists the map overlay layers, each paired with the string name used for it.
 */
package com.rensavel.android.features.maps.model

enum class MapLayer(val layerName: String) {
    RADAR("radar"),
    CLOUDS("satir")
}
