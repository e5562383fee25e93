// Shrunk name of accompanist drawablepainter's DrawablePainterKt: c = rememberDrawablePainter.
package fr

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.google.accompanist.drawablepainter.rememberDrawablePainter

object j_2 {
    @JvmStatic
    @Composable
    fun c(drawable: Drawable?): Painter = rememberDrawablePainter(drawable)
}
