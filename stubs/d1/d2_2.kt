// Shrunk name of Compose's Color (value class over a Long): k = copy(alpha, red, green, blue) with defaults,
// g = box-impl, b = Companion (f = White, a = Black, d = Transparent).
package d1

import androidx.compose.ui.graphics.Color

class d2_2 private constructor() {
    class a_2 {
        fun f(): Long = Color.White.value.toLong()

        fun a(): Long = Color.Black.value.toLong()

        fun d(): Long = Color.Transparent.value.toLong()
    }

    companion object {
        @JvmField
        val b = a_2()

        @JvmStatic
        fun k(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
            val c = Color(color.toULong())
            return c.copy(
                alpha = if (mask and 1 != 0) c.alpha else alpha,
                red = if (mask and 2 != 0) c.red else red,
                green = if (mask and 4 != 0) c.green else green,
                blue = if (mask and 8 != 0) c.blue else blue,
            ).value.toLong()
        }

        @JvmStatic
        @JvmName("g")
        fun g(color: Long): Color? = Color(color.toULong())
    }
}
