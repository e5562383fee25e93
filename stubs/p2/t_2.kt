// Shrunk name of Compose's TextUnitKt: h = Int.sp; b = a packed TextUnit boxed (TextUnit's box-impl).
package p2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object t_2 {
    @JvmStatic
    @JvmName("h")
    fun h(value: Int): TextUnit = value.sp

    /** The packed form keeps the unit in bits 32-39 (1 = sp, 2 = em) and the value's float bits below. */
    @JvmStatic
    @JvmName("b")
    fun b(packed: Long): TextUnit? {
        val value = Float.fromBits(packed.toInt())
        return when (packed ushr 32 and 0xff) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
