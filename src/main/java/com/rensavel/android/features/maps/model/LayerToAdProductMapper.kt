/*
 * Picks the ad product for a map layer name and falls back to the radar product for any name it
 * does not know.
 */
package com.rensavel.android.features.maps.model

import com.rensavel.android.features.ads.model.AdProduct

object LayerToAdProductMapper {

    fun mapLayerToAdProduct(layerName: String): AdProduct {
        // Matching is exact and case-sensitive, so "Radar" or "snow" both yield MapsRadar.
        return when (layerName) {
            "precip" -> AdProduct.MapsPrecip
            "wind" -> AdProduct.MapsWind
            "cloud" -> AdProduct.MapsCloud
            "radar" -> AdProduct.MapsRadar
            "radar-combined" -> AdProduct.MapsRadarCombined
            "radar-past" -> AdProduct.MapsRadarPast
            else -> AdProduct.MapsRadar
        }
    }
}
