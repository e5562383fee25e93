/*
 * Serializable tablet ad offsets, a first and a second for each orientation; each default applies
 * when input omits that field.
 */
package com.rensavel.android.common.configuration.model

import kotlinx.serialization.Serializable

@Serializable
data class LongTermAdsOffsets(
    val firstTabletLandscape: Int = 3,
    val secondTabletLandscape: Int = 11,
    val firstTabletPortrait: Int = 8,
    val secondTabletPortrait: Int = 12,
)
