// Shrunk name of Compose's GraphicsLayerModifierKt: c = graphicsLayer(scaleX, ..., compositingStrategy) with the
// library's defaults for the parameters the mask marks.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic
    @JvmName("c")
    fun c(
        modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
        shadowElevation: Float, rotationX: Float, rotationY: Float, rotationZ: Float, cameraDistance: Float,
        transformOrigin: TransformOrigin, shape: Shape?, clip: Boolean, renderEffect: RenderEffect?,
        ambientShadowColor: Color, spotShadowColor: Color, compositingStrategy: CompositingStrategy, mask: Int, marker: Any?,
    ): Modifier {
        fun keep(bit: Int) = mask and (1 shl bit) != 0
        return modifier.graphicsLayer(
            scaleX = if (keep(0)) 1f else scaleX,
            scaleY = if (keep(1)) 1f else scaleY,
            alpha = if (keep(2)) 1f else alpha,
            translationX = if (keep(3)) 0f else translationX,
            translationY = if (keep(4)) 0f else translationY,
            shadowElevation = if (keep(5)) 0f else shadowElevation,
            rotationX = if (keep(6)) 0f else rotationX,
            rotationY = if (keep(7)) 0f else rotationY,
            rotationZ = if (keep(8)) 0f else rotationZ,
            cameraDistance = if (keep(9)) DefaultCameraDistance else cameraDistance,
            transformOrigin = if (keep(10)) TransformOrigin.Center else transformOrigin,
            shape = if (keep(11)) RectangleShape else shape!!,
            clip = if (keep(12)) false else clip,
            renderEffect = if (keep(13)) null else renderEffect,
            ambientShadowColor = if (keep(14)) DefaultShadowColor else ambientShadowColor,
            spotShadowColor = if (keep(15)) DefaultShadowColor else spotShadowColor,
            compositingStrategy = if (keep(16)) CompositingStrategy.Auto else compositingStrategy,
        )
    }
}
