/*
 * Holds seven integer offsets for hourly short-term ads, with first and second values for default
 * and tablet layouts; any field missing from decoded input keeps its default.
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable

@Serializable
data class HourlyShortTermAdsOffsets(
    val first:                  Int = 4,
    val firstSmall:             Int = 4,
    val second:                 Int = 12,
    val firstTabletLandscape:   Int = 5,
    val secondTabletLandscape:  Int = 11,
    val firstTabletPortrait:    Int = 10,
    val secondTabletPortrait:   Int = 12
)
