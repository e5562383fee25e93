// Shrunk name of Compose's RoundedCornerShapeKt: e = RoundedCornerShape(Dp), d = RoundedCornerShape(percents) with
// defaults, g = CircleShape.
package d0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp


object i_2 {
    @JvmStatic
    fun e(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

    @JvmStatic
    fun d(topStart: Int, topEnd: Int, bottomEnd: Int, bottomStart: Int, mask: Int, marker: Any?): RoundedCornerShape =
        RoundedCornerShape(
            if (mask and 1 != 0) 0 else topStart,
            if (mask and 2 != 0) 0 else topEnd,
            if (mask and 4 != 0) 0 else bottomEnd,
            if (mask and 8 != 0) 0 else bottomStart,
        )

    @JvmStatic
    fun g(): RoundedCornerShape = CircleShape
}
