// Shrunk name of DrawScope's default members: i = drawLine(color, start, end, strokeWidth, cap, pathEffect, alpha,
// colorFilter, blendMode) with the library's defaults.
package f1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

object e_2 {
    @JvmStatic
    @JvmName("i")
    fun i(
        scope: DrawScope, color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap,
        pathEffect: PathEffect?, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode, mask: Int, marker: Any?,
    ) {
        fun keep(bit: Int) = mask and (1 shl bit) != 0
        scope.drawLine(
            color, start, end,
            if (keep(3)) Stroke.HairlineWidth else strokeWidth,
            if (keep(4)) Stroke.DefaultCap else cap,
            if (keep(5)) null else pathEffect,
            if (keep(6)) 1.0f else alpha,
            if (keep(7)) null else colorFilter,
            if (keep(8)) DrawScope.DefaultBlendMode else blendMode,
        )
    }
}
