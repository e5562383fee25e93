// Shrunk name of Compose's BorderKt: g = border(width, color, shape).
package t

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object k_2 {
    @JvmStatic
    fun g(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(Dp(width), Color(color.toULong()), shape)
}
