// Shrunk name of Compose's BackgroundKt: c = background(color, shape), d = background(color, shape) with defaults,
// b = background(brush, shape, alpha) with defaults.
package t

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object i_2 {
    @JvmStatic
    fun c(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun d(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
        modifier.background(Color(color.toULong()), if (mask and 2 != 0) RectangleShape else shape!!)

    @JvmStatic
    fun b(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, mask: Int, marker: Any?): Modifier =
        modifier.background(brush, if (mask and 2 != 0) RectangleShape else shape!!, if (mask and 4 != 0) 1.0f else alpha)
}
