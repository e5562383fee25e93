// Shrunk name of Compose's ColorKt: b = Color(Int), d = Color(Long), f = compositeOver.
package d1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object f2_2 {
    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun f(color: Long, background: Long): Long = Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
