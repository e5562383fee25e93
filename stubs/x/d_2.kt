// Shrunk name of Compose's Arrangement: m = spacedBy(space) (a Dp, which Java passes as its Float).
package x

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object d_2 {
    @JvmStatic
    fun m(arrangement: Arrangement, space: Float): Arrangement.HorizontalOrVertical = arrangement.spacedBy(Dp(space))
}
