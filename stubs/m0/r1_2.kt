// Shrunk name of Compose's SkippableUpdater (value class): b = constructor-impl, a = box-impl.
package m0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object r1_2 {
    @JvmStatic
    fun b(composer: Composer): Composer = composer

    @JvmStatic
    fun a(composer: Composer): Any = SkippableUpdater<Any>(composer)
}
