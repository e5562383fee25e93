// Shrunk name of Compose's PaddingKt: i = padding(all), j/k = padding(horizontal, vertical), l/m = padding(start,
// top, end, bottom), b/c = PaddingValues(horizontal, vertical), d = PaddingValues(start, top, end, bottom); the
// masked forms keep the library's default (0.dp) for the parameters the mask marks.
package x

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object u0_2 {
    private fun dp(value: Float, mask: Int, bit: Int) = if (mask and (1 shl bit) != 0) Dp(0f) else Dp(value)

    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(dp(horizontal, mask, 0), dp(vertical, mask, 1))

    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(dp(start, mask, 0), dp(top, mask, 1), dp(end, mask, 2), dp(bottom, mask, 3))

    @JvmStatic
    fun b(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(Dp(horizontal), Dp(vertical))

    @JvmStatic
    fun c(horizontal: Float, vertical: Float, mask: Int, marker: Any?): PaddingValues =
        PaddingValues(dp(horizontal, mask, 0), dp(vertical, mask, 1))

    @JvmStatic
    fun d(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
}
