// Shrunk name of Compose's ComposedModifierKt: a = composed(inspectorInfo, factory), b = the same with defaults.
package y0

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

object f_2 {
    @JvmStatic
    fun a(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: @Composable Modifier.() -> Modifier): Modifier =
        modifier.composed(inspectorInfo, factory)

    @JvmStatic
    fun b(modifier: Modifier, inspectorInfo: (InspectorInfo.() -> Unit)?, factory: @Composable Modifier.() -> Modifier, mask: Int, marker: Any?): Modifier =
        modifier.composed(if (mask and 1 != 0) NoInspectorInfo else inspectorInfo!!, factory)
}
