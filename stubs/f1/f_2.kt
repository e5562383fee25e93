// Shrunk name of Compose's DrawScope: c = size, t0 = Dp.toPx() (Java reaches both only through their values).
package f1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

object f_2 {
    @JvmStatic
    @JvmName("c")
    fun c(scope: DrawScope): Size = scope.size

    @JvmStatic
    fun t0(scope: DrawScope, dp: Float): Float = with(scope) { Dp(dp).toPx() }
}
