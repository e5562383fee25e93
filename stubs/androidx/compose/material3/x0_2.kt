// Shrunk name of Material 3's TabPosition: a = left, c = width (Dp values, which Java reaches only as Float).
package androidx.compose.material3

object x0_2 {
    @JvmStatic
    fun a(position: TabPosition): Float = position.left.value

    @JvmStatic
    fun c(position: TabPosition): Float = position.width.value
}
