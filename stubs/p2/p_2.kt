// Shrunk name of Compose's IntSize (value class over a packed Long): b = box-impl, g = width, b.a() = Zero.
package p2

import androidx.compose.ui.unit.IntSize

class p_2 private constructor() {
    class a_2 {
        /** IntSize.Zero, packed. */
        fun a(): Long = pack(IntSize.Zero)
    }

    companion object {
        @JvmField
        val b = a_2()

        @JvmStatic
        @JvmName("b")
        fun b(packed: Long): IntSize? = IntSize((packed shr 32).toInt(), packed.toInt())

        @JvmStatic
        fun g(packed: Long): Int = IntSize((packed shr 32).toInt(), packed.toInt()).width

        private fun pack(size: IntSize): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
    }
}
