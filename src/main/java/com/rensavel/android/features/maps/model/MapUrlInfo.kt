/*
 * Pairs a URL with a date and a flag marking it as past.
 */
package com.rensavel.android.features.maps.model

import java.util.Date

data class MapUrlInfo(
    val date: Date,
    val url: String,
    val isPast: Boolean
)
