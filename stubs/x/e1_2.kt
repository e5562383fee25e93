// Shrunk name of RowScope's default members: a = weight(weight, fill) with defaults.
package x

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object e1_2 {
    @JvmStatic
    fun a(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }
}
