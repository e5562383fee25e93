// Shrunk name of Compose's TextAlign (value class): g = box-impl, b = Companion (a = Center).
package j2

import androidx.compose.ui.text.style.TextAlign

class i_2 private constructor() {
    class a_2 {
        fun a(): Int = alignValue(TextAlign.Center)
    }

    companion object {
        @JvmField
        val b = a_2()

        private val all = listOf(TextAlign.Left, TextAlign.Right, TextAlign.Center, TextAlign.Justify, TextAlign.Start, TextAlign.End)

        /** The Int a TextAlign wraps: its hashCode (a value class hashes as its value). */
        private fun alignValue(align: TextAlign) = align.hashCode()

        @JvmStatic
        @JvmName("g")
        fun g(value: Int): TextAlign? = all.firstOrNull { alignValue(it) == value } ?: TextAlign.Unspecified
    }
}
