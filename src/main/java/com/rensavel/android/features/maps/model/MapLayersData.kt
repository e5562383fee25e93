/*
 * A serializable wrapper whose list of layer entries is read from or written to the key latest.
 */
package com.rensavel.android.features.maps.model

import kotlinx.serialization.Serializable

@Serializable
data class MapLayersData(
    var latest: List<LayerData>
)
