// Shrunk name of Compose's Density: j0 = toDp(Int) (a Dp, which Java reaches only as its Float).
package p2

import androidx.compose.ui.unit.Density

object e_2 {
    @JvmStatic
    fun j0(density: Density, px: Int): Float = with(density) { px.toDp().value }
}
