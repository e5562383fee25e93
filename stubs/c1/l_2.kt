// Shrunk name of Compose's Size (value class): g = height, i = width.
package c1

import androidx.compose.ui.geometry.Size

object l_2 {
    @JvmStatic
    @JvmName("g")
    fun g(size: Size): Float = size.height

    @JvmStatic
    @JvmName("i")
    fun i(size: Size): Float = size.width
}
