// Shrunk name of Material 3's IconKt: a = Icon(painter, ...), b = Icon(imageVector, ...), with the library's defaults.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Unlike Icon, both overloads here accept a null modifier and then use the plain Modifier.
 */
object b0_2 {
    @JvmStatic
    @JvmName("a")
    @Composable
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier? = Modifier, tint: Color = LocalContentColor.current) {
        Icon(painter, contentDescription, modifier ?: Modifier, tint)
    }

    @JvmStatic
    @JvmName("b")
    @Composable
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Color = LocalContentColor.current) {
        Icon(imageVector, contentDescription, modifier ?: Modifier, tint)
    }
}
