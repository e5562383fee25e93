/*
 * Holds one seasonal card as three Android resource IDs: drawable, label string and URL string.
 */
package com.rensavel.android.features.seasonal.model

data class SeasonalCard(
    val image: Int,
    val label: Int,
    val url: Int,
)
