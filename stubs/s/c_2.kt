// Shrunk name of Compose's AnimateAsStateKt: c = animateDpAsState, d = animateFloatAsState, with the library's
// defaults.
package s

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * In c and d, a null animationSpec or label gives the library's default; animateDpAsState and
 * animateFloatAsState accept neither as null.
 */
object c_2 {
    @JvmStatic
    @JvmName("c")
    @Composable
    fun c(
        targetValue: Dp,
        animationSpec: AnimationSpec<Dp>? = spring(visibilityThreshold = Dp.VisibilityThreshold),
        label: String? = "DpAnimation",
        finishedListener: ((Dp) -> Unit)? = null,
    ): State<Dp> = animateDpAsState(
        targetValue, animationSpec ?: spring(visibilityThreshold = Dp.VisibilityThreshold), label ?: "DpAnimation", finishedListener,
    )

    @JvmStatic
    @Composable
    fun d(
        targetValue: Float,
        animationSpec: AnimationSpec<Float>? = spring(),
        visibilityThreshold: Float = 0.01f,
        label: String? = "FloatAnimation",
        finishedListener: ((Float) -> Unit)? = null,
    ): State<Float> = animateFloatAsState(targetValue, animationSpec ?: spring(), visibilityThreshold, label ?: "FloatAnimation", finishedListener)
}
