/*
 * Carries ad refresh details, which default to the radar layer and the maps_v2 product.
 */
package com.rensavel.android.features.maps.model

data class AdRefreshEvent(val layerName: String? = "radar",
                          val adProduct: String? = "maps_v2",
                          val adSubProduct: String? = "radar")
