// Shrunk name of Compose's AnimationSpecKt: i = tween(durationMillis, delayMillis, easing), d = infiniteRepeatable(
// animation, repeatMode, initialStartOffset), each with the library's defaults for the parameters the mask marks.
package s

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

object k_2 {
    @JvmStatic
    fun <T> i(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int, marker: Any?): TweenSpec<T> =
        tween(
            if (mask and 1 != 0) 300 else durationMillis,
            if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0) FastOutSlowInEasing else easing!!,
        )

    @JvmStatic
    @JvmName("d")
    fun <T> d(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode?, initialStartOffset: StartOffset, mask: Int, marker: Any?): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(
            animation,
            if (mask and 2 != 0) RepeatMode.Restart else repeatMode!!,
            if (mask and 4 != 0) StartOffset(0) else initialStartOffset,
        )
}
