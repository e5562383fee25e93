/*
 * Defines custom Compose semantics keys for gradient brushes, font weight and font size in dp or
 * sp. It also adds receiver extension properties, so composables can write these styling values
 * into their semantics.
 */
package com.rensavel.android.features.videogallery.model

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

class PropertySemantics {
    companion object {

        val GradientColors = SemanticsPropertyKey<List<Brush>>("GradientColors")

        val FontWeight = SemanticsPropertyKey<FontWeight>("FontWeight")

        val FontSizeDp = SemanticsPropertyKey<Dp>("FontSizeDp")

        val FontSizeSp = SemanticsPropertyKey<TextUnit>("FontSizeSp")
        /**
         * Each var delegates to its key, so an assignment stores the value under that key in the
         * receiver's semantics.
         */
        var SemanticsPropertyReceiver.gradientColorsProperty by GradientColors
        var SemanticsPropertyReceiver.fontWeightProperty by FontWeight
        var SemanticsPropertyReceiver.fontSizeDpProperty by FontSizeDp
        var SemanticsPropertyReceiver.fontSizeSpProperty by FontSizeSp
    }
}
