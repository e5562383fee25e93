// Shrunk name of Compose material-ripple's RippleKt: e = rememberRipple(bounded, radius, color) with defaults.
// rememberRipple is withdrawn in Compose 1.7 (an error to call); the library's replacement, ripple(), takes its place.
package k0

import androidx.compose.foundation.Indication
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object n_2 {
    @JvmStatic
    @JvmName("e")
    @Composable
    fun e(bounded: Boolean = true, radius: Dp = Dp.Unspecified, color: Color = Color.Unspecified): Indication =
        remember(bounded, radius, color) { ripple(bounded, radius, color) }
}
