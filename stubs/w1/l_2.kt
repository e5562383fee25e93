// Shrunk name of Compose's SemanticsModifierKt: c = semantics(mergeDescendants, properties) with defaults.
package w1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object l_2 {
    @JvmStatic
    fun c(modifier: Modifier, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.semantics(if (mask and 1 != 0) false else mergeDescendants, properties)
}
