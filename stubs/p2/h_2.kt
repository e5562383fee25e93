// Shrunk name of Compose's Dp (value class): m = constructor-impl, j = box-impl, l = compareTo, r = unbox-impl.
package p2

import androidx.compose.ui.unit.Dp

object h_2 {
    @JvmStatic
    fun m(value: Float): Float = Dp(value).value

    @JvmStatic
    @JvmName("j")
    fun j(value: Float): Dp? = Dp(value)

    @JvmStatic
    fun l(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))

    @JvmStatic
    fun r(boxed: Any): Float = (boxed as Dp).value
}
