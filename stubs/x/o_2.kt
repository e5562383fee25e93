// Shrunk name of Compose's BoxWithConstraintsScope: a = maxWidth (a Dp, which Java reaches as its Float).
package x

import androidx.compose.foundation.layout.BoxWithConstraintsScope

object o_2 {
    @JvmStatic
    fun a(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value
}
