// Shrunk name of Compose's ColorFilter: b = Companion, a_2.b = Companion.tint(color, blendMode) with defaults.
package d1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

class e2_2 private constructor() {
    class a_2 private constructor() {
        companion object {
            @JvmStatic
            fun b(companion: ColorFilter.Companion, color: Long, blendMode: Int, mask: Int, marker: Any?): ColorFilter =
                if (mask and 2 != 0) companion.tint(Color(color.toULong()))
                else companion.tint(Color(color.toULong()), blendModeOf(blendMode))

            /**
             * An Int that matches none of these modes throws NoSuchElementException here, while
             * the library's own default-argument method takes the raw value with no lookup.
             */
            private fun blendModeOf(value: Int): BlendMode =
                listOf(BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
                    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
                    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken,
                    BlendMode.Lighten, BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight,
                    BlendMode.Difference, BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation,
                    BlendMode.Color, BlendMode.Luminosity).first { it.hashCode() == value.hashCode() }
        }
    }

    companion object {
        @JvmField
        val b: ColorFilter.Companion = ColorFilter.Companion
    }
}
