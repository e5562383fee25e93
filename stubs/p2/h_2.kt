// Shrunk name of Compose's Dp (value class): m = constructor-impl, j = box-impl, l = compareTo.
package p2

import androidx.compose.ui.unit.Dp

object h_2 {
    @JvmStatic
    fun m(value: Float): Float = Dp(value).value

    @JvmStatic
    fun j(value: Float): Any = Dp(value)

    @JvmStatic
    fun l(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))
}
