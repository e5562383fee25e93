// Shrunk name of Material 3's CardDefaults: a = the instance, b = its $stable flags, c = cardElevation(...) with
// the library's defaults.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class h_2 private constructor() {
    @JvmName("c")
    @Composable
    fun c(
        defaultElevation: Dp = Dp(1f),
        pressedElevation: Dp = Dp(1f),
        focusedElevation: Dp = Dp(1f),
        hoveredElevation: Dp = Dp(3f),
        draggedElevation: Dp = Dp(6f),
        disabledElevation: Dp = Dp(1f),
    ): CardElevation = CardDefaults.cardElevation(
        defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation, disabledElevation,
    )

    companion object {
        @JvmField
        val a = h_2()

        @JvmField
        val b = 0
    }
}
