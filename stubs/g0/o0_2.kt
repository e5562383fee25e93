// Shrunk name of Compose Material's IconKt: a = Icon(painter, contentDescription, modifier, tint) with defaults.
package g0

import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object o0_2 {
    @JvmStatic
    @JvmName("a")
    @Composable
    fun a(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier? = Modifier,
        tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    ) {
        // A null modifier becomes Modifier here; the library's Icon accepts no null modifier.
        Icon(painter, contentDescription, modifier ?: Modifier, tint)
    }
}
