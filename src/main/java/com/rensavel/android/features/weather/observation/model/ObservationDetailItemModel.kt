/*
 * Holds display data for one observation detail row; resource ids default to 0 and rows start
 * hidden.
 */
package com.rensavel.android.features.weather.observation.model

data class ObservationDetailItemModel(
    val itemType: ObservationDetailItemType,
    var iconResourceId: Int = 0,
    var titleResourceId: Int = 0,
    var dataDrawableLeftId: Int = 0,
    var dataString: String? = null,
    var subDataString: String? = null,
    var isVisible: Boolean = false
)
