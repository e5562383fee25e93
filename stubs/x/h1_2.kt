// Shrunk name of Compose's SizeKt: n = fillMaxWidth, j = fillMaxHeight, l = fillMaxSize, u = requiredSize(w, h), o = height, x = width, t = size, g = size(w, h),
// h = widthIn, z = wrapContentHeight, B = wrapContentSize, s = requiredWidth; the masked forms keep the
// library's defaults for the parameters the mask marks.
package x

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object h1_2 {
    @JvmStatic
    fun n(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    @JvmStatic
    fun l(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

    @JvmStatic
    fun j(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxHeight(if (mask and 1 != 0) 1f else fraction)

    @JvmStatic
    fun u(modifier: Modifier, width: Float, height: Float): Modifier = modifier.requiredSize(Dp(width), Dp(height))

    @JvmStatic
    fun o(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic
    fun x(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    @JvmStatic
    fun t(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun g(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    @JvmStatic
    fun s(modifier: Modifier, width: Float): Modifier = modifier.requiredWidth(Dp(width))

    @JvmStatic
    fun h(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?): Modifier =
        modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max))

    @JvmStatic
    fun z(modifier: Modifier, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentHeight(if (mask and 1 != 0) Alignment.CenterVertically else align!!, if (mask and 2 != 0) false else unbounded)

    @JvmStatic
    fun B(modifier: Modifier, align: Alignment?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0) Alignment.Center else align!!, if (mask and 2 != 0) false else unbounded)
}
