// Shrunk name of Compose's LayoutCoordinates: a = size (an IntSize, which Java reaches only packed).
package q1

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

object r_2 {
    @JvmStatic
    @JvmName("a")
    fun a(coordinates: LayoutCoordinates): IntSize = coordinates.size
}
