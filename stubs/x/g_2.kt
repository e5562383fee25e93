// Shrunk name of Compose's AspectRatioKt: b = aspectRatio(ratio, matchHeightConstraintsFirst) with defaults.
package x

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

object g_2 {
    @JvmStatic
    fun b(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.aspectRatio(ratio, if (mask and 2 != 0) false else matchHeightConstraintsFirst)
}
