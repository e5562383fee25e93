// Shrunk name of Material 3's AndroidMenu_androidKt: a = DropdownMenu(expanded, onDismissRequest, modifier,
// offset, properties, content) with the library's defaults.
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

object a_2 {
    @JvmStatic
    @JvmName("a")
    @Composable
    fun a(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier? = Modifier,
        offset: DpOffset = DpOffset(0.dp, 0.dp),
        properties: PopupProperties? = PopupProperties(focusable = true),
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // A null modifier or null properties falls back to the default here, while DropdownMenu
        // accepts neither as null.
        DropdownMenu(expanded, onDismissRequest, modifier ?: Modifier, offset, properties = properties ?: PopupProperties(focusable = true), content = content)
    }
}
