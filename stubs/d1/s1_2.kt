// Shrunk name of Compose's Brush: b = Companion; a_2.b = linearGradient(colors, start, end, tileMode),
// a_2.d = verticalGradient(colors, startY, endY, tileMode), each with the library's defaults.
package d1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

class s1_2 private constructor() {
    class a_2 private constructor() {
        companion object {
            @JvmStatic
            fun b(companion: Brush.Companion, colors: List<Color>, start: Long, end: Long, tileMode: Int, mask: Int, marker: Any?): Brush =
                companion.linearGradient(
                    colors,
                    if (mask and 2 != 0) Offset.Zero else offset(start),
                    if (mask and 4 != 0) Offset.Infinite else offset(end),
                    if (mask and 8 != 0) TileMode.Clamp else tile(tileMode),
                )

            @JvmStatic
            fun d(companion: Brush.Companion, colors: List<Color>, startY: Float, endY: Float, tileMode: Int, mask: Int, marker: Any?): Brush =
                companion.verticalGradient(
                    colors,
                    if (mask and 2 != 0) 0f else startY,
                    if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY,
                    if (mask and 8 != 0) TileMode.Clamp else tile(tileMode),
                )

            private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

            /**
             * An Int that matches none of these four modes throws NoSuchElementException here,
             * while the library's own default-argument method takes the raw value with no lookup.
             */
            private fun tile(value: Int) =
                listOf(TileMode.Clamp, TileMode.Repeated, TileMode.Mirror, TileMode.Decal).first { it.hashCode() == value.hashCode() }
        }
    }

    companion object {
        @JvmField
        val b: Brush.Companion = Brush.Companion
    }
}
